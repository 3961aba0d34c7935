/*
 * Orders Moxy presenter fields by comparing their tags as strings, with each tag read through
 * getTag(null).
 */
package presenter.support;

import java.util.Comparator;

import moxy.presenter.PresenterField;

public final class PresenterFieldTagComparator implements Comparator {

    public static final PresenterFieldTagComparator INSTANCE = new PresenterFieldTagComparator();

    @Override public final int compare(Object o1, Object o2) {
        PresenterField presenterField1 = (PresenterField)o1;
        PresenterField presenterField2 = (PresenterField)o2;
        String s1 = presenterField1.getTag(null);
        String s2 = presenterField2.getTag(null);
        // This is case-sensitive lexicographic order by char value, so "Zeta" sorts before
        // "alpha".
        return s1.compareTo(s2);
    }
}
