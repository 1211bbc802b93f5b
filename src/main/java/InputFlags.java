public final class InputFlags {
    public FlagSet passport = new FlagSet();
    public FlagSet secretaryCard = new FlagSet();
    public FlagSet key = new FlagSet();
    public FlagSet islandMap = new FlagSet();
    public FlagSet businessCard = new FlagSet();
    public FlagSet ticket;
    public FlagSet intel = new FlagSet();

    public InputFlags() {
        this.ticket = new FlagSet();
    }

    public final void resetFlags() {
        // On stages 0 and 3 both secretaryCard fields are cleared. On other stages
        // secretaryCard.searched keeps its value, because only secretaryCard.enabled is reset below.
        if (FlightCanvas.stageIndex == 0 || FlightCanvas.stageIndex == 3) {
            this.secretaryCard.enabled = false;
            this.secretaryCard.searched = false;
        }
        this.passport.enabled = false;
        // passport.searched is the only flag set true here, and intel is left untouched.
        this.passport.searched = true;
        this.secretaryCard.enabled = false;
        this.key.enabled = false;
        this.key.searched = false;
        this.businessCard.enabled = false;
        this.businessCard.searched = false;
        this.islandMap.enabled = false;
        this.islandMap.searched = false;
        this.ticket.enabled = false;
        this.ticket.searched = false;
    }

    public static class FlagSet {
        public boolean searched = false;
        public boolean enabled = false;
    }
}
