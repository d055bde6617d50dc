package net.renvanix;

import connection.Exchange;
import connection.RealConnection;

import http.Address;
import http.ConnectionPool;
import http.ConnectionSpec;
import http.Headers;
import http.Response;

import javax.net.ssl.SSLSocket;

public abstract class ConnectionInternals {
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
