/*
 * Field-less MessageBody subtype whose only member is a no-argument constructor.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

public class HistoryDividerMessage  extends MessageBody implements Serializable {

    public HistoryDividerMessage() {
    }

}
