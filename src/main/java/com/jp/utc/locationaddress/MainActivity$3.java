/*
 * Runs, as a Runnable, the step that gives up on MainActivity's location lookup: it calls onStop
 * on the activity, swaps a still-pending status text for an error message and makes a second view
 * visible. When a hot-swapped version is loaded through $change, run instead forwards to it. The
 * public constructor stores the activity and runs init$0, which, if $change is set, replays a
 * constructor through init$1 and then dispatches the constructor body. access$super and the super$
 * helpers reach Object's own methods for swapped code, and rethrow$ passes failures out without
 * wrapping.
 */
package com.jp.utc.locationaddress;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$3 implements Runnable {
    // Instant Run hook; non-null when a hot-swapped version of this class is loaded
    public static transient volatile IncrementalChange $change;

    /**
     * Every view and string that run touches is reached through this reference.
     */
    public final MainActivity this$0;

    public MainActivity$3 (MainActivity activity) {
        this$0 = activity;
        init$0(activity);
    }

    /**
     * Constructor for swapped code; this$0 is whatever init$1 returns, null for the first selector
     * case.
     */
    MainActivity$3 (Object[] os, InstantReloadException e) {
        this$0 = init$1(os);
    }

    private void init$0 (MainActivity activity) {
        IncrementalChange change = $change;
        MainActivity bodyActivity;
        // Only when $change is set does construction go through the dispatch; otherwise the passed
        // activity is used directly for this$0.
        if (change != null) {
            final Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            // Slot 0 holds the array itself; after dispatch the activity is read back from slot 1,
            // so a replacement placed there is what the body call receives.
            Object[] args = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/jp/utc/locationaddress/MainActivity;)Ljava/lang/Object;", initArgs);
            bodyActivity = (MainActivity) initArgs[1];
            init$1(args);
        } else {
            bodyActivity = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/jp/utc/locationaddress/MainActivity$3;Lcom/jp/utc/locationaddress/MainActivity;)V", this, bodyActivity);
        }
    }

    public void run () {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", this);
        } else {
            // onStop is called first, so whatever it stops has already happened before the text
            // and visibility are updated.
            this$0.onStop();
            // Exact, case-sensitive match: only text still equal to the get_location string is
            // replaced. Example: text showing that string becomes the location_error string, while
            // any other text is left as is.
            if (MainActivity.access$000(this$0).getText().toString().equals(this$0.getString(R.string.get_location))) {
                MainActivity.access$000(this$0).setText(this$0.getString(R.string.location_error));
            }

            // Runs whether or not the text was replaced, so this view is shown every time run
            // completes.
            MainActivity.access$100(this$0).setVisibility(View.VISIBLE);
        }
    }

    // Replays the constructor selected by the hot-swapped class
    private MainActivity init$1 (Object[] os) {
        try {
            // os[0] is a String selector; the second case expects os[1] to be a MainActivity,
            // reruns init$0 with it and returns it.
            String s = (String) os[0];
            switch (s.hashCode()) {
                case -1968665286:
                    return null;
                case -810477265: {
                    MainActivity activity = (MainActivity) os[1];
                    init$0(activity);
                    return activity;
                }
                default:
                    // Unknown selectors throw with the selector, its hash and this class's path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/jp/utc/locationaddress/MainActivity$3"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Forwards calls from a hot-swapped class to the original superclass methods
    public static Object access$super (MainActivity$3 o, String s, Object... os) {
        try {
            // int and boolean results are boxed, void calls return null, and arguments are unboxed
            // through Number.
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    o1 = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    o1 = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/jp/utc/locationaddress/MainActivity$3"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$ (Throwable thrown) throws T {
        // T is inferred as unchecked where called, so checked exceptions pass through undeclared;
        // the return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    private String super$toString () {
        return super.toString();
    }

    private void super$wait (long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize () throws Throwable {
        super.finalize();
    }

    private void super$notify () {
        super.notify();
    }

    private void super$wait (long p0) throws InterruptedException {
        super.wait(p0);
    }

    private void super$notifyAll () {
        super.notifyAll();
    }

    private Class super$getClass () {
        return super.getClass();
    }

    private void super$wait () throws InterruptedException {
        super.wait();
    }

    private int super$hashCode () {
        return super.hashCode();
    }

    private boolean super$equals (Object p0) {
        return super.equals(p0);
    }

    private Object super$clone () throws CloneNotSupportedException {
        return super.clone();
    }
}
