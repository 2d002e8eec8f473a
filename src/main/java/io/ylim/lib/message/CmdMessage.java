/*
 * MessageBody subtype with no fields or overrides of its own; all of its behaviour is inherited.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

public class CmdMessage extends MessageBody implements Serializable {

    public CmdMessage() {

    }

}
