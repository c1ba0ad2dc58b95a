// Stand-in for NewbieGuide's OnGuideChangedListener (com.app.hubert.guide.listener), written from
// this app's calls.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {

    /** The guide's first page is on screen. */
    void onShowed(Controller controller);

    /** The guide's last page was closed. */
    void onRemoved(Controller controller);
}
