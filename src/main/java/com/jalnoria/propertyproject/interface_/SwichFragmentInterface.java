/*
 * Single-method callback giving its implementer two ints and an Android Bundle.
 */
package com.jalnoria.propertyproject.interface_;

import android.os.Bundle;

public interface SwichFragmentInterface {
    void setSelectedFragment(int index, int num, Bundle bundle);
}
