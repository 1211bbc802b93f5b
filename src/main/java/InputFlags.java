public final class InputFlags {
    public FlagSet flagsA = new FlagSet();
    public FlagSet flagsB = new FlagSet();
    public FlagSet flagsC = new FlagSet();
    public FlagSet flagsD = new FlagSet();
    public FlagSet flagsE = new FlagSet();
    public FlagSet flagsF;
    public FlagSet flagsG = new FlagSet();

    public InputFlags() {
        this.flagsF = new FlagSet();
    }

    public final void resetFlags() {
        // On stages 0 and 3 both flagsB fields are cleared. On other stages flagsB.first keeps its
        // value, because only flagsB.second is reset below.
        if (FlightCanvas.stageIndex == 0 || FlightCanvas.stageIndex == 3) {
            this.flagsB.second = false;
            this.flagsB.first = false;
        }
        this.flagsA.second = false;
        // flagsA.first is the only flag set true here, and flagsG is left untouched.
        this.flagsA.first = true;
        this.flagsB.second = false;
        this.flagsC.second = false;
        this.flagsC.first = false;
        this.flagsE.second = false;
        this.flagsE.first = false;
        this.flagsD.second = false;
        this.flagsD.first = false;
        this.flagsF.second = false;
        this.flagsF.first = false;
    }

    public static class FlagSet {
        public boolean first = false;
        public boolean second = false;
    }
}
