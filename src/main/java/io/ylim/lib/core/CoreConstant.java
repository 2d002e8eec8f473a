/*
 * Defines five action codes numbered one to five, each one more than the one before it.
 */
package io.ylim.lib.core;

public interface CoreConstant {

    int Connect = 1;

    int SendMessage = Connect + 1;

    int SocketResponse = SendMessage + 1;

    int CloseSocket = SocketResponse + 1;

    int CheckSocket = CloseSocket + 1;

}
