/*
 * Empty MessageBody subtype with no members of its own; all of its behaviour is inherited.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

public class UnknownMessage extends MessageBody implements Serializable {

}
