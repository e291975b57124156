// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map;

import android.view.View;

/** The view an annotation shows in place of the default pin. */
public class SKAnnotationView {
    private View view;

    public View getView() { return view; }
    public void setView(View view) { this.view = view; }
}
