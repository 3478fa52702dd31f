// Stand-in for com.kwai.middleware.azeroth.network.EmptyResponse of the maker's Azeroth SDK (not
// served on any registry): the body of an API answer that carries no data.
package com.kwai.middleware.azeroth.network;

import java.io.Serializable;

public class EmptyResponse implements Serializable {
}
