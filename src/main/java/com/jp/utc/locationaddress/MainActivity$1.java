/*
 * Closes the owning MainActivity when a dialog button is clicked, unless a hot-swapped version of
 * the class is loaded, in which case both construction and onClick are routed through the
 * IncrementalChange held in $change. The public constructor stores the activity and then runs
 * init$0, which, when $change is set, asks it for constructor arguments, replays a constructor
 * through init$1 and then dispatches the constructor body. access$super and the super$ helpers let
 * swapped code reach Object's own methods on an instance, and rethrow$ lets checked failures leave
 * these paths unwrapped.
 */
package com.jp.utc.locationaddress;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$1 implements DialogInterface.OnClickListener {
    // Instant Run hook; non-null when a hot-swapped version of this class is loaded
    public static transient volatile IncrementalChange $change;

    /**
     * Final, so each constructor must assign it exactly once; onClick calls finish on it.
     */
    public final MainActivity this$0;

    public MainActivity$1 (MainActivity activity) {
        this$0 = activity;
        init$0(activity);
    }

    /**
     * Used by swapped code: this$0 becomes whatever init$1 returns, which is null when the
     * selector picks the first case; the exception argument is never read.
     */
    MainActivity$1 (Object[] os, InstantReloadException e) {
        this$0 = init$1(os);
    }

    private void init$0 (MainActivity activity) {
        // $change is volatile, so it is read once into a local and that same value governs both
        // checks below.
        IncrementalChange change = $change;
        MainActivity bodyActivity;
        if (change != null) {
            final Object[] initArgs = new Object[2];
            // Slot 0 holds the array itself and slot 1 the activity; the activity is read back
            // from slot 1 after dispatch, so a value the swapped code writes there is the one
            // passed to the body call.
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            Object[] args = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/jp/utc/locationaddress/MainActivity;)Ljava/lang/Object;", initArgs);
            bodyActivity = (MainActivity) initArgs[1];
            init$1(args);
        } else {
            bodyActivity = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/jp/utc/locationaddress/MainActivity$1;Lcom/jp/utc/locationaddress/MainActivity;)V", this, bodyActivity);
        }
    }

    public void onClick (DialogInterface dialog, int which) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialog, Integer.valueOf(which));
        } else {
            // Example: with $change null, any button, whatever its which value, finishes the
            // activity; otherwise which is boxed to an Integer and handed to the swapped onClick
            // instead.
            this$0.finish();
        }
    }

    // Replays the constructor selected by the hot-swapped class
    private MainActivity init$1 (Object[] os) {
        try {
            // os[0] must be a String whose hashCode picks the case; for the second case os[1] must
            // be a MainActivity or the cast throws.
            String s = (String) os[0];
            switch (s.hashCode()) {
                case -1968665286:
                    return null;
                case 1556217329: {
                    MainActivity activity = (MainActivity) os[1];
                    init$0(activity);
                    return activity;
                }
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/jp/utc/locationaddress/MainActivity$1"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Forwards calls from a hot-swapped class to the original superclass methods
    public static Object access$super (MainActivity$1 o, String s, Object... os) {
        try {
            // Results are returned as Object, so int and boolean results are boxed below and void
            // calls yield null; arguments arrive boxed and are unboxed through Number.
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
                            s, Integer.valueOf(s.hashCode()), "com/jp/utc/locationaddress/MainActivity$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$ (Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so a checked exception such as
        // InterruptedException passes through without a throws clause; callers write throw
        // rethrow$(...) so the compiler sees the path end.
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
