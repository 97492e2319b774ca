// Stand-in for the Instant Run runtime's IncrementalChange, which Android's build tools inject into a debug app.
// The runtime hands a class's $change in when it loads a hot-swapped version of it.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch (String s, Object... os);
}
