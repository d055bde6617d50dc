/*
 * Declares okhttp operations on headers, TLS sockets, response builders, exchanges, connection
 * pools and addresses, reached through one static instance field. instance stays null until some
 * implementation is assigned, so every call through it needs that assignment first.
 */
package net.renvanix;

import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnection;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;

import javax.net.ssl.SSLSocket;

public abstract class ConnectionInternals {
    /**
     * This field is a plain mutable static, so callers get whichever implementation was assigned
     * last.
     */
    public static ConnectionInternals instance;

    public abstract void addLenientLine(Headers.Builder builder, String line);

    public abstract void addLenientPair(Headers.Builder builder, String name, String value);

    public abstract void applyConnectionSpec(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract int getCode(Response.Builder builder);

    public abstract Exchange getExchange(Response response);

    public abstract RealConnection getConnection(ConnectionPool connectionPool);

    public abstract boolean equalAddresses(Address first, Address second);

    public abstract void setResponseExchange(Response.Builder builder, Exchange exchange);
}
