// Stand-in for the Instant Run runtime's InstantReloadException, which Android's build tools inject into a debug app.
package com.android.tools.fd.runtime;

public class InstantReloadException extends Exception {
    public InstantReloadException (String message) {
        super(message);
    }
}
