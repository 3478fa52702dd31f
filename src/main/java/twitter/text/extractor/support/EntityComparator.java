package twitter.text.extractor.support;

import com.drabelia.twitter.widget.Extractor;

import java.util.Comparator;

/**
 * Orders the extracted entities by where they start in the text.
 */
public class EntityComparator implements Comparator<Extractor.Entity> {
    public final Extractor extractor;

    public EntityComparator(Extractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public int compare(Extractor.Entity a, Extractor.Entity b) {
        return a.getStart() - b.getStart();
    }
}
