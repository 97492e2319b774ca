/*
 * Checks the static $change hook. With a recording IncrementalChange set, constructing
 * MainActivity$1 and MainActivity$3 and calling onClick and run are all routed through it by
 * selector. MainActivity$2.access$super forwards known Object methods and throws for the rest.
 */
package com.jp.utc.locationaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstantRunTest {
    private final List<String> dispatched = new ArrayList<>();

    // Records each selector; init$args answers the selector that replays Object's constructor
    private final IncrementalChange change = (s, os) -> {
        // Keeps the part before the first dot, so a selector like run.()V is recorded as run; a
        // selector with no dot would make substring throw.
        dispatched.add(s.substring(0, s.indexOf('.')));
        return s.startsWith("init$args") ? new Object[] {"java/lang/Object.()V"} : null;
    };

    @After
    public void unload () {
        // $change is static, so it is cleared after each test to keep the recorder out of later
        // tests.
        MainActivity$1.$change = null;
        MainActivity$3.$change = null;
    }

    @Test
    public void changeTakesConstructorOnClickAndRun () {
        MainActivity$1.$change = change;
        MainActivity$3.$change = change;
        // With no activity, the unswapped onClick and run would throw: only $change can take them.
        new MainActivity$1(null).onClick(null, 0);
        new MainActivity$3(null).run();
        // Each constructor records init$args and then init$body before its own method.
        assertEquals(List.of("init$args", "init$body", "onClick", "init$args", "init$body", "run"), dispatched);
    }

    @Test
    public void accessSuperForwardsToObjectAndRejectsUnknownSelectors () {
        MainActivity$2 listener = new MainActivity$2(null);
        // Each Object method called through access$super must give the same result as calling it
        // directly on the listener.
        assertEquals(listener.hashCode(), MainActivity$2.access$super(listener, "hashCode.()I"));
        assertEquals(Boolean.TRUE, MainActivity$2.access$super(listener, "equals.(Ljava/lang/Object;)Z", listener));
        assertSame(MainActivity$2.class, MainActivity$2.access$super(listener, "getClass.()Ljava/lang/Class;"));
        assertThrows(InstantReloadException.class, () -> MainActivity$2.access$super(listener, "unknown.()V"));
    }
}
