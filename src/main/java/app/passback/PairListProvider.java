/*
 * Contract for anything that supplies a list of string key-value pairs.
 */
package app.passback;

import android.util.Pair;

import java.util.List;

public interface PairListProvider {

    List<Pair<String, String>> getPairList();
}
