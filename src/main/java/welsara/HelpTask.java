package welsara;

/**
 * The help of the admin command: the plugin's commands and the permission of each.
 */
final class HelpTask implements Runnable {
    private final WelsaRaCommand command;
    private final CommandSource sender;

    HelpTask(WelsaRaCommand command, DataSource source, Settings settings, CommandSource sender) {
        this.command = command;
        this.sender = sender;
    }

    @Override
    public final void run() {
        for (Object registered : this.command.getPlugin().getCommandRegistry().getCommands()) {
            CommandBase each = (CommandBase) registered;
            CommandBase.sendMessage(this.sender, MessageConstants.VALUE + "/" + each.getName() + MessageConstants.LABEL + " " + each.getClass().getSimpleName() + " " + each.getPermission());
        }
    }
}
