package cynolin.f15.vpn.miguel;

import setup.SetupListener;

class CynolinSetup implements SetupListener {
    /**
     * The Cynolin argument is accepted but not kept; this holds no state.
     */
    CynolinSetup(Cynolin cynolin) {}
}
