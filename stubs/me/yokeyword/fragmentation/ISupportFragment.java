package me.yokeyword.fragmentation;

import android.os.Bundle;

/** Stands in for Fragmentation's fragment contract, as used by SupportActivity. */
public interface ISupportFragment {
    void onLazyInitView(Bundle savedInstanceState);

    boolean onBackPressedSupport();
}
