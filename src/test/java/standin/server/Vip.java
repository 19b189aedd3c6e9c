package standin.server;

/**
 * Test-only: makes a user VIP on the stand-in server without a payment (the server itself grants VIP
 * only for a paid balance order), so that tests can reach what VIP users see.
 */
public final class Vip {

    private Vip() {
    }

    /** Makes a user VIP of a subject (0 = all subjects) for days more days. */
    public static void grant(StandInServer server, int userId, int subjectId, int days) {
        synchronized (server.state) {
            server.state.user(userId).addVip(subjectId, days);
        }
    }
}
