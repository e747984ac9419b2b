/*
 * Dialog button handler that queues a CommandPanelTask, built with the constant 2, on the panel's
 * background executor for the stored item and command. If the panel has no connection at click
 * time, nothing happens.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final CommandPanel panel;
    public final ListItem item;
    public final AgendaCommand command;

    public ConfirmClickListener(CommandPanel panel, ListItem item, AgendaCommand command) {
        this.panel = panel;
        this.item = item;
        this.command = command;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        CommandPanel commandPanel = this.panel;
        ListItem listItem = this.item;
        AgendaCommand agendaCommand = this.command;
        ConnectionState agendaRepository = commandPanel.connection;
        // The connection is read when the click happens, so a connection set after this listener
        // was built is still used.
        if (agendaRepository == null) {
            return;
        }
        commandPanel.backgroundExecutor.execute(new CommandPanelTask(commandPanel, agendaRepository, listItem, agendaCommand, 2));
    }
}
