/*
 * Runnable that, when run, looks up the PunishmentService through the sender's plugin and sends
 * one fixed message to the sender's target. The message is built once when the class loads and
 * shared by every task, while each task holds only its sender.
 */
package welsara;

final class MessageTask implements Runnable {
    private static final String message;
    protected final MessageTarget sender;
    protected static String codeText = "85020";

    MessageTask(final MessageTarget sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        this.sender.plugin.getPluginByClass(PunishmentService.class).send(this.sender.target, MessageTask.message);
    }

    static {
        final char[] a = "".toCharArray();
        final int alen =a.length;
        // Each char is XORed with the fixed value s and a key picked by the index modulo 7, so the
        // keys repeat every seven chars.
        int s = 121; for (int i = 0; i < alen; ++i) {
            int sm = 0;
            switch (i % 7) {
                case 0: {
                    sm = 'h';
                    break;
                }
                case 1: {
                    sm = '\u007f';
                    break;
                }
                case 2: {
                    sm = '\u001c';
                    break;
                }
                case 3: {
                    sm = 27;
                    break;
                }
                case 4: {
                    sm = '=';
                    break;
                }
                case 5: {
                    sm = 'Q';
                    break;
                }
                default: {
                    sm = 109;
                    break;
                }
            }
            a[i] ^= s ^ sm;
        }
        // Set in the static block, so it is computed once per class load before any task runs.
        message = new String(a);
    }
}
