/*
 * Runs one TCP client connection with a background read loop, queued writes and automatic
 * reconnects with doubling delays. connect stores host and port and runs a connect task on the IO
 * pool. createConnection opens the socket, starts the receive task, and marks the client OPENED
 * only after the listener's onConnect returns. Read failures, write failures and failed connects
 * schedule backoffReconnect, which sleeps, closes the old streams and runs a fresh connect task.
 * The volatile state and closed fields are shared by these pool threads; close sets closed, so
 * pending reconnects and connect attempts give up until connect is called again.
 */
package app.socket.client;

import android.os.SystemClock;

import com.blankj.utilcode.util.ThreadUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import app.callback.AbstractCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SocketClient {


    /**
     * Socket of the current attempt. createConnection replaces it and closeStreams closes and
     * nulls it, which is how the read loop of an older socket tells that it is stale.
     */
    @Nullable
    public Socket socket;
    /**
     * Set by the receive task from the socket it reads; closeStreams closes and clears it.
     */
    @Nullable
    public InputStream inputStream;
    /**
     * Stored by startReceiving after the read task starts; send writes to whatever value it finds
     * at call time.
     */
    @Nullable
    public OutputStream outputStream;
    /**
     * host and port are stored by connect and reused by every reconnect; createConnection returns
     * 0 without connecting while either is null.
     */
    @Nullable
    public String host;
    @Nullable
    public Integer port;
    /**
     * Optional, but with none set a connection never reaches OPENED, so send refuses every
     * message.
     */
    @Nullable
    public SocketListener listener;
    /**
     * Only OPENED counts as connected. close sets NEW, failed connects and ended reads set CLOSED,
     * createConnection sets CONNECTING before onConnect, and a failed write sets SEND.
     */
    private static final int NEW = 0;
    private static final int OPENED = 1;
    private static final int CLOSED = 2;
    private static final int CONNECTING = 3;
    private static final int SEND = 6;
    /**
     * Volatile because the connect, receive and send tasks read and write it from different pool
     * threads.
     */
    public volatile int state;


    /**
     * Backoff in milliseconds. backoffReconnect doubles it before each wait, capped at 32000, and
     * each new socket resets it to 2000, so waits after a fresh connection run 4000, 8000, 16000,
     * 32000, 32000.
     */
    public long reconnectDelay = 2000L;

    /**
     * When false, backoffReconnect returns at once, so failures are reported but never retried.
     */
    public boolean autoReconnect = true;

    /**
     * Set by close and cleared by connect; checked before each read, before each connect, and
     * before and after the backoff sleep.
     */
    public volatile boolean closed;

    /**
     * These three fields each hold the last task built; building a new one overwrites the
     * reference, while tasks already handed to the pool keep running.
     */
    @Nullable
    public AbstractCallback<Object> receiveTask;

    @Nullable
    public AbstractCallback<Object> connectTask;

    @Nullable
    public AbstractCallback<Object> reconnectTask;

    @NotNull
    public static final SocketClient.ClientCompanion companion = new SocketClient.ClientCompanion((DefaultConstructorMarker) null);

    /**
     * Process-wide instance returned by getInstance and companion.getInstance.
     */
    @NotNull
    public static final SocketClient shared = new SocketClient();


    /**
     * Runs backoffReconnect on the IO pool so the caller does not block during the wait; tmpPort
     * only appears in the log message.
     */
    public final void startReconnect(Integer tmpPort) {
        this.reconnectTask = new AbstractCallback<Object>() {
            @Override
            @NotNull
            public Object doInBackground() throws IOException {
                SocketClient.reconnectFrom(SocketClient.this, tmpPort);
                return Unit.INSTANCE;
            }

            @Override
            public void onSuccess(@NotNull Object result) {
                Intrinsics.checkNotNullParameter(result, "result");
                super.onSuccess(result);
            }

        };
        ThreadUtils.executeByIo(this.reconnectTask);
    }

    /**
     * When bit 0 of mask is set, port is replaced by null, and marker is ignored. Every call in
     * this class passes mask 1, so reconnects always start with a null port.
     */
    public static void startReconnectWithDefaults(SocketClient socketClient, Integer port, int mask, Object marker) {
        if ((mask & 1) != 0) {
            port = null;
        }

        socketClient.startReconnect(port);
    }

    @Nullable
    public final Socket getSocket() {
        return this.socket;
    }

    @Nullable
    public final SocketListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable SocketListener listener) {
        this.listener = listener;
    }

    public final void setState(int state) {
        this.state = state;
    }

    /**
     * Only builds connectTask; the caller must pass it to ThreadUtils.executeByIo, as connect and
     * reconnect do. The task returns createConnection's code: 1 connected, 0 host or port unset,
     * -1 closed or failed.
     */
    public final void startConnect(boolean reconnect) {
        this.connectTask = new AbstractCallback<Object>() {
            @Override
            @NotNull
            public Object doInBackground() {
                return SocketClient.doConnect(SocketClient.this, reconnect);
            }

            @Override
            public void onSuccess(@NotNull Object result) {
                Intrinsics.checkNotNullParameter(result, "result");
                super.onSuccess(result);
            }

        };

    }

    /**
     * Bit 0 of mask forces reconnect to false.
     */
    public static void startConnectWithDefaults(SocketClient socketClient, boolean reconnect, int mask, Object marker) {
        if ((mask & 1) != 0) {
            reconnect = false;
        }

        socketClient.startConnect(reconnect);
    }

    /**
     * Builds the read loop for the current socket. It reads up to 1024 bytes at a time until
     * closed is set, the stream ends or a read throws.
     */
    public final void prepareReceive(boolean reconnect) {
        // The task returns 0 when there is no socket, -1 after end of stream, and 1 when the loop
        // stopped because closed was set or a read threw. reconnect is not used by the loop.
        this.receiveTask = new AbstractCallback<Object>() {
            @Override
            @NotNull
            public Object doInBackground() throws IOException {

                // Takes whichever socket is current when the task starts and keeps that reference,
                // so later checks can tell whether it has been replaced.
                Socket socket = SocketClient.this.getSocket();
                int readSize = 0;
                if (socket != null) {
                    InputStream inputStream = socket.getInputStream();
                    Intrinsics.checkNotNullExpressionValue(inputStream, "socket.getInputStream()");
                    SocketClient.setInputStream(SocketClient.this, inputStream);
                    // One buffer serves every read, so a listener that keeps the data must copy
                    // the first byteSize bytes before returning; the next read overwrites the
                    // array.
                    byte[] buffer = new byte[1024];
                    SocketLogger.LoggerCompanion logger;
                    logger = SocketLogger.companion;
                    logger.debug("waiting read... ");
                    int lastReadSize = 0;

                    do {
                        try {
                            // closed is only seen between reads; a read that is blocked ends when
                            // close closes the socket and the read throws.
                            if (SocketClient.isClosed(SocketClient.this)) {
                                break;
                            }

                            readSize = inputStream.read(buffer);

                            // Repeated end-of-stream reads are not logged again
                            if (lastReadSize != -1 || readSize != -1) {
                                logger.debug("read size:" + readSize);
                            }

                            if (readSize == -1) {
                                break;
                            }

                            int tmpReadSize = readSize;
                            if (readSize > 0) {
                                SocketListener listener = SocketClient.this.getListener();

                                if (listener != null) {

                                    // A listener returning true from interceptBytes consumes the
                                    // chunk, and onBytes is skipped.
                                    if (!listener.interceptBytes(buffer, tmpReadSize)) {
                                        listener.onBytes(buffer, tmpReadSize);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Returns false when this socket has already been replaced or cleared,
                            // for example by close or by a reconnect. A stale loop then neither
                            // changes state nor starts a second reconnect, though onError is still
                            // reported.
                            boolean current = SocketClient.this.markClosedIfCurrent(socket);
                            logger.debug("receiveMsgTask Exception " + e.getLocalizedMessage() + " ");
                            SocketListener listener = SocketClient.this.getListener();
                            if (listener != null) {
                                listener.onError((Exception) e);
                            }

                            // A read failure reports onError; on the current socket it also marks
                            // CLOSED and schedules a backoff reconnect.
                            if (current) {
                                startReconnectWithDefaults(SocketClient.this, null, 1, null);
                            }
                            break;
                        }
                        lastReadSize = readSize;
                    } while (true);

                    logger.debug("exit while read... ");
                    // End of stream, closed or an exception leaves the loop. If the last read
                    // returned -1, the connection is reported closed.
                    if (readSize == -1) {
                        logger.error("tmpReadSize == -1");
                        // Only the current socket moves to CLOSED; onClosed is reported either
                        // way, and no reconnect is scheduled from this path.
                        SocketClient.this.markClosedIfCurrent(socket);
                        SocketListener listener = SocketClient.this.getListener();
                        if (listener != null) {
                            listener.onClosed();
                        }

                        return -1;
                    } else {
                        return 1;
                    }
                } else {
                    return 0;
                }
            }

        };

    }

    /**
     * Starts the read loop on the IO pool, then stores the socket's output stream for send;
     * reconnect is only passed through to prepareReceive.
     */
    public final void startReceiving(Socket socket, boolean reconnect) throws IOException {
        this.prepareReceive(reconnect);
        ThreadUtils.executeByIo(this.receiveTask);
        OutputStream stream = socket.getOutputStream();
        this.outputStream = stream;
    }

    /**
     * CONNECTING, CLOSED, NEW and SEND all make send refuse.
     */
    public final boolean isConnected() {
        return this.state == OPENED;
    }

    /**
     * Compares by identity under the instance lock, which close, reconnect and createConnection
     * also hold, so the check and the state change cannot interleave with a socket swap made by
     * those methods.
     */
    private synchronized boolean markClosedIfCurrent(Socket current) {
        if (this.socket != current) {
            return false;
        }
        this.state = CLOSED;
        return true;
    }


    /**
     * Holds the instance lock so closing the old streams and scheduling the next connect happen
     * together; the connect itself runs later on the IO pool.
     */
    public final synchronized void reconnect() throws IOException {
        this.closeStreams();
        this.startConnect(true);
        ThreadUtils.executeByIo(this.connectTask);
    }

    /**
     * The return value only says whether a write was queued: false when not OPENED or when there
     * is no output stream, otherwise true before the write runs. The real outcome reaches
     * callback, on the caller's thread for refusals and on an IO thread for the write.
     */
    public final boolean send(@NotNull byte[] bytes, @Nullable final kotlin.jvm.functions.Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        if (!this.isConnected()) {
            SocketLogger.companion.error("--------------not connect--------------");
            if (callback != null) {
                callback.invoke(false);
            }

            return false;
        } else {
            final OutputStream stream = this.outputStream;
            final Ref.BooleanRef success = new Ref.BooleanRef();
            success.element = true;
            if (stream != null) {
                ThreadUtils.executeByIo(new AbstractCallback<Object>() {
                    @Override
                    @NotNull
                    public Object doInBackground() {

                        try {
                            // Checked again inside the task. If the state changed in the meantime,
                            // nothing is written and callback receives false.
                            if (SocketClient.this.isConnected()) {
                                stream.write(bytes);
                                stream.flush();
                                if (callback != null) {
                                    callback.invoke(true);
                                }

                                success.element = true;
                                return 1;
                            }
                        } catch (Exception e) {
                            // SEND is not OPENED, so later sends are refused while the reconnect
                            // scheduled below runs.
                            SocketClient.this.setState(SEND);
                            SocketLogger.companion.debug("write Exception " + e.getLocalizedMessage() + " ");
                            SocketListener listener = SocketClient.this.getListener();
                            if (listener != null) {
                                listener.onError((Exception) e);
                            }

                            if (callback != null) {
                                callback.invoke(false);
                            }

                            startReconnectWithDefaults(SocketClient.this, null, 1, null);
                            e.printStackTrace();
                            return -1;
                        }

                        // Reached when the state left OPENED before the task ran.
                        if (callback != null) {
                            callback.invoke(false);
                        }

                        return 0;
                    }

                });
            } else {
                if (callback != null) {
                    callback.invoke(false);
                }

                success.element = false;
            }

            return success.element;
        }
    }

    /**
     * Clears closed so a client closed earlier can connect again, then runs the first attempt with
     * reconnect false. Returns at once; the outcome arrives through the listener.
     */
    public final void connect(@NotNull String host, int port) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.closed = false;
        this.host = host;
        this.port = port;
        startConnectWithDefaults(this, false, 1, null);
        ThreadUtils.executeByIo(this.connectTask);
    }

    /**
     * closed is set first so that a sleeping backoff and later connect tasks stop. closeStreams
     * then nulls socket, so the read loop's resulting failure does not schedule a reconnect
     * either.
     */
    public final synchronized void close() throws IOException {
        this.state = NEW;
        this.closed = true;
        SocketLogger.companion.debug("--------------close socket------" + this.closed + "--------");
        this.closeStreams();
    }


    /**
     * Synchronized, so attempts run one at a time and the blocking connect plus the 300 ms pause
     * hold the lock. Returns 1 after connecting, 0 when host or port is unset, and -1 when closed
     * or on failure; a failure also schedules a backoff reconnect.
     */
    public final synchronized int createConnection(boolean reconnect) {
        if (this.closed) {
            SocketLogger.companion.debug("---已退出---取消createConnect----");
            return -1;
        } else {
            SocketLogger.companion.debug("----------创建socket--- ");

            final String hostName = this.host;
            final Integer hostPort = this.port;
            if (hostName != null && hostPort != null) {
                try {

                    // Closes the previous socket first; its read loop then fails against a
                    // replaced socket and ends without reconnecting.
                    this.closeStreams();
                    Socket newSocket = new Socket(hostName, hostPort.intValue());
                    this.socket = newSocket;

                    // A timeout of 0 lets reads block with no limit.
                    newSocket.setSoTimeout(0);
                    this.reconnectDelay = 2000L;
                    this.state = CONNECTING;

                    this.startReceiving(newSocket, reconnect);
                    // Waits 300 ms after starting the read loop before announcing the connection;
                    // the state stays CONNECTING meanwhile, so send refuses.
                    Thread.sleep(300L);
                    SocketListener currentListener = this.listener;

                    // Without a listener the state stays CONNECTING, yet 1 is still returned.
                    if (currentListener != null) {
                        currentListener.setSocket(newSocket);
                        currentListener.onConnect();
                        this.state = OPENED;
                    }

                    return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    SocketLogger.companion.debug("connectTask Exception " + e.getLocalizedMessage() + " ");
                    this.state = CLOSED;
                    SocketListener currentListener = this.listener;
                    if (currentListener != null) {
                        currentListener.onError((Exception) e);
                    }

                    startReconnectWithDefaults(this, null, 1, null);
                    return -1;
                }
            }

            return 0;
        }
    }

    /**
     * Runs on the reconnect task's thread. The sleep happens outside the lock, so close can run
     * meanwhile, and closed is checked again under the lock before reconnecting.
     */
    public final void backoffReconnect(Integer tmpPort) throws IOException {
        if (!this.closed && this.autoReconnect) {
            this.reconnectDelay = this.reconnectDelay * (long) 2;
            if (this.reconnectDelay > 32000L) {
                this.reconnectDelay = 32000L;
            }

            SocketLogger.LoggerCompanion logger = SocketLogger.companion;
            StringBuilder message = new StringBuilder();
            message.append("开始重连1----").append(this.reconnectDelay).append("--").append(tmpPort == null ? "" : tmpPort);

            logger.debug(message.toString());
            this.sleepBackoff(this.reconnectDelay);
            logger.debug("---sleep结束--" + this.closed + "--");

            synchronized (this) {
                if (!this.closed) {
                    this.reconnect();
                } else {
                    logger.debug("---已退出---取消重连----");
                }

                Unit unit = Unit.INSTANCE;
            }

        }
    }

    /**
     * SystemClock.sleep waits the full delay even if the thread is interrupted, so close only
     * takes effect once the wait ends.
     */
    public final void sleepBackoff(long delay) {
        SystemClock.sleep(delay);
    }

    /**
     * Closes input, output, then socket, clearing each field; every caller in this class holds the
     * instance lock. Closing the socket unblocks any read in progress.
     */
    public final void closeStreams() throws IOException {
        if (this.inputStream != null) {
            this.inputStream.close();
        }

        this.inputStream = null;
        if (this.outputStream != null) {
            this.outputStream.close();
        }

        this.outputStream = null;
        if (this.socket != null) {
            this.socket.close();
            this.socket = null;
        }

    }

    public static final SocketClient getInstance() {
        return shared;
    }

    /**
     * These static helpers let the inner tasks reach the client's fields and methods.
     */
    public static final void setInputStream(SocketClient client, InputStream stream) {
        client.inputStream = stream;
    }

    public static final boolean isClosed(SocketClient client) {
        return client.closed;
    }

    public static final void reconnectFrom(SocketClient client, Integer tmpPort) throws IOException {
        client.backoffReconnect(tmpPort);
    }

    public static final int doConnect(SocketClient client, boolean reconnect) {
        return client.createConnection(reconnect);
    }


    /**
     * Holds no state; getInstance delegates to the static shared instance.
     */
    public static final class ClientCompanion {

        @NotNull
        public final SocketClient getInstance() {
            return SocketClient.getInstance();
        }

        public ClientCompanion() {
        }

        public ClientCompanion(DefaultConstructorMarker defaultConstructorMarker) {

            this();
        }
    }
}
