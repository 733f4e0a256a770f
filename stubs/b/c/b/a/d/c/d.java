// Stand-in for the obfuscated Play-services Handler subclass b.c.b.a.d.c.d; it adds nothing to
// Handler.
package b.c.b.a.d.c;

import android.os.Handler;
import android.os.Looper;

public class d extends Handler {
    public d(Looper l) {
        super(l);
    }
}
