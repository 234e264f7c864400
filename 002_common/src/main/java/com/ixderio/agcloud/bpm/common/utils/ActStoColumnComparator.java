/*
 * Orders ActStoColumn objects ascending by list ordinal position, so 3 sorts before 5 and equal
 * positions compare as 0. Every element must be an ActStoColumn with a non-null position, or the
 * casts or unboxing throw.
 */
package com.ixderio.agcloud.bpm.common.utils;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;

import java.util.Comparator;

public class ActStoColumnComparator  implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ActStoColumn actStoColumn = new ActStoColumn();
        ActStoColumn actStoColumn1 = new ActStoColumn();
        actStoColumn = (ActStoColumn)o1;
        actStoColumn1 = (ActStoColumn)o2;
        if(actStoColumn.getListOrdinalPosition() > actStoColumn1.getListOrdinalPosition()) {
            return 1;
        } else if (actStoColumn.getListOrdinalPosition().longValue() == actStoColumn1.getListOrdinalPosition().longValue()) {
            return 0;
        } else {
            return -1;
        }
    }
}
