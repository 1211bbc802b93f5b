import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The high-score table, kept as one record in one record store: five rows of score and name,
 * then the ranks bytes.
 */
public final class SaveSettings {
    private static final String STORE_NAME = "scores";

    /**
     * Fills the arrays in place. When nothing is stored yet they are left as they are.
     */
    public final void load(int[] scores, String[] names, byte[] ranks) {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            if (store.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                for (int i = 0; i < scores.length; ++i) {
                    scores[i] = in.readInt();
                    names[i] = in.readUTF();
                }
                in.readFully(ranks);
            }
            store.closeRecordStore();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void save(int[] scores, String[] names, byte[] ranks) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int i = 0; i < scores.length; ++i) {
                out.writeInt(scores[i]);
                out.writeUTF(names[i]);
            }
            out.write(ranks);
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Puts a finished game's score into its place in the table, in order from the highest; the
     * lowest row drops out.
     */
    public final void addScore(int score, int[] scores, String[] names, byte[] ranks) {
        this.load(scores, names, ranks);
        int n = scores.length - 1;
        if (score <= scores[n]) {
            return;
        }
        while (n > 0 && scores[n - 1] < score) {
            scores[n] = scores[n - 1];
            --n;
        }
        scores[n] = score;
        this.save(scores, names, ranks);
    }
}
