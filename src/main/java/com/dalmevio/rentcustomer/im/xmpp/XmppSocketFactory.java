/*
 * Wraps the platform default SocketFactory so that every socket it hands out gets the same
 * settings before it is returned. Each of the five createSocket overloads delegates creation to
 * the default factory, applies configureSocket, and records the socket in an instance field.
 */
package com.dalmevio.rentcustomer.im.xmpp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

/**
 * Socket工厂类，主要用于XMPP连接 socket 配置，封装
 */
public class  XmppSocketFactory extends SocketFactory
{
	/**
	 * Shared by all instances of this factory and obtained once, when the class loads.
	 */
	private static SocketFactory defaultFactory = SocketFactory
			.getDefault();

	/**
	 * Holds only the most recently created socket, because each createSocket call overwrites it.
	 */
	private Socket socket;

	/**
	 * Every socket this factory returns goes through this, so all five overloads get the same
	 * keep-alive, read timeout and buffering settings.
	 */
	private static void configureSocket(Socket socket) throws SocketException
	{
		socket.setKeepAlive(false); // 是否保持一个活动的连接
		// 720000 ms is 12 minutes; a blocking read that sees no data for that long throws
		// SocketTimeoutException.
		socket.setSoTimeout(720000); // 读取超时时间（毫秒）
		socket.setTcpNoDelay(false); // 不使用TCP的无延迟发送,当发送的消息较小时，TCP保持消息积压到一定的数量后才发送
	}

	@Override
	public Socket createSocket() throws IOException
	{
		// This socket is not yet connected, so its options are set before the caller connects it.
		socket = defaultFactory.createSocket();
		configureSocket(socket);
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException
	{
		socket = defaultFactory.createSocket(host, port);
		configureSocket(socket);
		return socket;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost,
                               int localPort) throws IOException
	{
		socket = defaultFactory
				.createSocket(host, port, localHost, localPort);
		configureSocket(socket);
		return socket;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException
	{
		socket = defaultFactory.createSocket(host, port);
		configureSocket(socket);
		return socket;
	}

	@Override
	public Socket createSocket(InetAddress host, int port,
			InetAddress localAddress, int localPort) throws IOException
	{
		socket = defaultFactory.createSocket(host, port, localAddress,
				localPort);
		configureSocket(socket);
		return socket;
	}

}
