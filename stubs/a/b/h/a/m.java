// Stand-in for the shrunk support library's AppCompatActivity.
package a.b.h.a;

import android.app.ActionBar;

public class m extends a.b.g.a.l {

    /** The action bar. */
    public a_2 i() {
        return new a_2(getActionBar());
    }

    /** The support library's ActionBar, over the framework's. */
    public static class a_2 {
        private final ActionBar bar;

        public a_2(ActionBar bar) {
            this.bar = bar;
        }

        /** Hides the action bar. */
        public void d() {
            bar.hide();
        }
    }
}
