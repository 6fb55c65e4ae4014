/*
 * Wraps a FragmentManager so that fragments can be added, detached, hidden, removed or replaced,
 * each in its own transaction. Before acting, every operation checks that the fragment and the
 * manager are present, and most also require the fragment to be added already. Callers use
 * fragmentToBack to choose between an immediate commitNowAllowingStateLoss() and a queued
 * commitAllowingStateLoss(); detach, remove and hideFragment always use plain commit(). As a
 * lifecycle observer, the controller clears its manager in onDestroy, after which every method
 * that reads that field does nothing. hideFragment takes its manager as an argument and is not
 * affected.
 */
package com.ixlevio.common.controller;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LocoFragmentController implements DefaultLifecycleObserver {
    /**
     * Set in the constructor and cleared in onDestroy; every method that uses it null-checks it
     * first.
     */
    private FragmentManager fragmentManager;

    public LocoFragmentController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // Falls back to the default label and commit mode for the arguments whose bits are set in mask.
    public static void toggleFragmentDefault(
            LocoFragmentController controller,
            Fragment fragment,
            int containerId,
            String label,
            boolean fragmentToBack,
            int mask,
            Object marker
    ) {
        // Bit 4 drops the label to null and bit 8 forces fragmentToBack to false. For example,
        // mask 12 calls toggleFragment(fragment, containerId, null, false), while mask 0 passes
        // both arguments through unchanged; marker is ignored.
        controller.toggleFragment(fragment, containerId, (mask & 4) != 0 ? null : label,
                (mask & 8) != 0 ? false : fragmentToBack);
    }

    // Falls back to the default commit mode when its bit is set in mask.
    public static void setFragmentHiddenDefault(
            LocoFragmentController controller,
            Fragment fragment,
            boolean fragmentToBack,
            int mask,
            Object marker
    ) {
        // Only bit 2 is read: mask 2 yields setFragmentHidden(fragment, false) whatever the caller
        // passed; marker is ignored.
        controller.setFragmentHidden(fragment, (mask & 2) != 0 ? false : fragmentToBack);
    }

    /**
     * Does nothing unless the fragment is added. It always finishes with commit(), whatever commit mode
     * the caller used elsewhere.
     */
    private final void detachFragment(Fragment fragment) {
        FragmentManager fm;
        // This early return also covers a manager already cleared by onDestroy.
        if (fragment == null || !fragment.isAdded() || (fm = this.fragmentManager) == null) {
            return;
        }
        FragmentTransaction p;
        if ((p = fm.beginTransaction()) == null) {
            return;
        }
        FragmentTransaction f;
        if ((f = p.detach(fragment)) == null) {
            return;
        }
        f.commit();
    }

    /**
     * Adds the fragment to containerId under label if it is not yet added, and otherwise detaches
     * it through detachFragment; a null fragment does nothing.
     */
    public final void toggleFragment(
            Fragment fragment,
            int containerId,
            String label,
            boolean fragmentToBack
    ) {
        FragmentManager fm;
        if (fragment == null || !fragment.isAdded()) {
            if (fragment != null && (fm = this.fragmentManager) != null) {
                FragmentTransaction p;
                if ((p = fm.beginTransaction()) != null) {
                    FragmentTransaction r;
                    if ((r = p.add(containerId, fragment, label)) != null) {
                        // fragmentToBack picks commitNowAllowingStateLoss() over commitAllowingStateLoss() to finish the transaction.
                        if (fragmentToBack) {
                            r.commitNowAllowingStateLoss();
                        } else {
                            r.commitAllowingStateLoss();
                        }
                    }
                }
            }
        } else {
            detachFragment(fragment);
        }
    }

    /**
     * Uses plain commit(), so unlike the AllowingStateLoss paths it throws IllegalStateException
     * if called after the host has saved its state.
     */
    public final void removeFragment(Fragment fragment) {
        FragmentManager fm;
        if (fragment != null
                && fragment.isAdded()
                && (fm = this.fragmentManager) != null) {
            FragmentTransaction p;
            if ((p = fm.beginTransaction()) != null) {
                FragmentTransaction o;
                if ((o = p.remove(fragment)) != null) {
                    o.commit();
                }
            }
        }
    }

    /**
     * Hides through the held manager, with the commit mode chosen by fragmentToBack; a null or
     * not-added fragment is ignored.
     */
    public final void setFragmentHidden(Fragment fragment, boolean fragmentToBack) {
        FragmentManager fm;
        if (fragment != null
                && fragment.isAdded()
                && (fm = this.fragmentManager) != null) {
            FragmentTransaction p;
            if ((p = fm.beginTransaction()) != null) {
                FragmentTransaction r;
                if ((r = p.hide(fragment)) != null) {
                    if (fragmentToBack) {
                        r.commitNowAllowingStateLoss();
                    } else {
                        r.commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    /**
     * Uses the manager passed in rather than the held one, so it still works after onDestroy has
     * cleared the field; it always commits with commit().
     */
    public final void hideFragment(FragmentManager fmInstance, Fragment fragment) {
        if (fragment != null
                && fragment.isAdded()
                && fmInstance != null) {
            FragmentTransaction p;
            if ((p = fmInstance.beginTransaction()) != null) {
                FragmentTransaction f;
                if ((f = p.hide(fragment)) != null) {
                    f.commit();
                }
            }
        }
    }

    /**
     * Does not check isAdded, because replace removes the fragments in containerId and adds this
     * one, so it also works for a fragment that was never added.
     */
    public final void replaceFragment(
            Fragment fragment,
            int containerId,
            String label,
            boolean fragmentToBack
    ) {
        FragmentTransaction q;
        if (fragment != null) {
            FragmentManager fm = this.fragmentManager;
            if (fm != null) {
                if ((q = fm.beginTransaction()) == null) {
                    return;
                }
                FragmentTransaction r;
                if ((r = q.replace(containerId, fragment, label)) == null) {
                    return;
                }
                if (fragmentToBack) {
                    r.commitNowAllowingStateLoss();
                } else {
                    r.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Dropping the manager stops later calls from touching a destroyed host's FragmentManager;
        // it is never reassigned, so the controller cannot be used again.
        this.fragmentManager = null;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
