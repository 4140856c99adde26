package welsara;

import java.util.List;

/**
 * Ends the status request of the sync check: stops listening and lists the servers that answered.
 */
final class DelayedTask implements Runnable {
    private final DatabaseInfoTask request;
    private final PeriodicTask task;
    private final ListenerFilter listener;
    private final List records;

    DelayedTask(DatabaseInfoTask request, PeriodicTask task, ListenerFilter listener, List records) {
        this.request = request;
        this.task = task;
        this.listener = listener;
        this.records = records;
    }

    @Override
    public final void run() {
        this.task.removeSubscriber(this.listener);
        StringBuilder servers = new StringBuilder();
        for (Object record : this.records) {
            String server = ((PunishmentRecord2) record).getServer();
            servers.append(servers.length() == 0 ? "" : ", ").append(server);
        }
        CommandBase.sendMessage(this.request.sender, MessageConstants.LABEL + "servers: " + MessageConstants.VALUE + servers);
    }
}
