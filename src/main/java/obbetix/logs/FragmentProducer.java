package obbetix.logs;

import Pe.o_2;

import androidx.fragment.app.Fragment;

/**
 * Hands back the fragment itself as the view-model owner. It holds that fragment for as long as it
 * lives.
 */
public final class FragmentProducer extends o_2 implements Oe.a_2 {
    final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
