/**
 * Stand-in for the SMS fee service that charges for going on past the airport. That service
 * can't be reached here, so this one always answers unpaid; only a test's own call to
 * setPaid may change the answer.
 */
public final class SmsFee {
    private static boolean paid = false;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean pay() {
        return paid;
    }
}
