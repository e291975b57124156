/*
 * Drives a firmware update in four steps. check asks a backend whether the connected device's
 * firmware is current and fills a queue of URLs. download fetches every URL at once into a map
 * keyed by file name, transfer sends those files to the device one after another, and install asks
 * the device to install and then disconnects. Each step's completion callback starts the next one,
 * as simpleUpgrade chains them; failures go only to the registered error handler, never to a
 * completion callback. A watchdog started by check polls the connection every five seconds until
 * install cancels it.
 */
package uk.vallaren.connect.firmware;

import android.net.Uri;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.common.collect.Lists;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceFileTransferDelegate;

import unnamed.RequestManager;

/**
 * The FirmwareUpdater downloads and installs firmware updates.
 * <p>
 * The FirmwareUpdater uses the ConnectComms to manage the connection to a Connect device. An
 * Internet connection is required.
 */
public class FirmwareUpdater implements R7DeviceFileTransferDelegate {
    private RequestManager requestManager;
    /**
     * Label of the file now being sent, passed to the progress handler with each transfer update.
     */
    private String currentTask = null;

    private FirmwareUpdaterProgressCallback progressHandler;
    /**
     * Set by transfer and cleared once the last file is sent, so it runs at most once per transfer
     * run.
     */
    private FirmwareUpdaterCallback transferCallback;

    /**
     * When true, download, transfer and the download completion check report an invalid state
     * instead of going on.
     */
    private Boolean isCancelled = false;

    private FirmwareUpdaterErrorCallback errorHandler = null;

    /**
     * Connection watchdog; null means none is running, so check starts a new one only when the
     * last was cancelled or never made.
     */
    ScheduledFuture<?> timer;

    /**
     * Downloaded files by file name. Being a TreeMap, transfers go in sorted name order, not
     * download order, and equal names keep only the last download.
     */
    TreeMap<String, byte[]> transferQueue = new TreeMap<>();

    // List of urls to download.
    ArrayList<URL> downloadQueue = Lists.newArrayList();

    // Scheduler for use in regular checks.
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Runs after each successful download; the handler fires only when every queued URL has a map
     * entry. If two URLs end in the same file name, the map stays one short and the handler is
     * never called.
     */
    final void checkAllDownloaded(FirmwareUpdaterCallback handler) {
        if (isCancelled) {
            sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorInvalidState);
            return;
        }

        if (downloadQueue.size() == transferQueue.size()) {
            handler.onComplete();
        }
    }

    private void checkAllTransfers() {
        ConnectComms comms = ConnectComms.getConnectComms();
        // Registers this object as the transfer delegate before each file so completion and
        // progress events come back here.
        comms.fileTransferDelegate = new WeakReference<>(this);
        // Each call removes the first entry by name and starts sending it; fileTransferCompleted
        // calls back in, so each file starts when the previous one finishes. Once the map is empty
        // the stored callback runs and is cleared, leaving the map empty, so a second transfer
        // needs a fresh download.
        if (transferQueue.size() > 0) {
            Map.Entry<String, byte[]> pair = transferQueue.firstEntry();
            transferQueue.remove(pair.getKey());
            currentTask = "Transfering \'" + pair.getKey() + "\'";
            comms.fileTransferWithData(pair.getValue(), pair.getKey());
        } else {
            transferCallback.onComplete();
            transferCallback = null;
        }
    }

    private void downloadFile(final URL url, final FirmwareUpdaterCallback handler) {
        requestManager.createByteRequest(url.toString(),
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        // The name is the text after the last slash: a URL ending in /fw/main.bin
                        // is stored as main.bin.
                        String filename = url.toString().substring(url.toString().lastIndexOf('/') + 1, url.toString().length());
                        transferQueue.put(filename, response);
                        checkAllDownloaded(handler);
                    }
                },
                new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed download only reports an error; its file never enters the map, so
                    // the download completion handler is not called.
                    sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorDownloadFailure);
                }
            });
    }

    /**
     * Errors are dropped when no handler has been registered with onError.
     */
    final void sendError(R7FirmwareUpdaterError reason) {
        if (errorHandler != null) {
            errorHandler.onError(reason);
        }
    }

    private void sendProgress(Integer progress, Integer total, String status) {
        if (progressHandler != null) {
            progressHandler.onProgress(progress, total, status);
        }
    }

    /**
     * Method check
     * @param completion the completion handler
     */
    public void check(final FirmwareUpdaterCheckCallback completion) {
        ConnectComms comms = ConnectComms.getConnectComms();
        // Stops at once without a device or a network connection; neither case calls completion.
        if (!comms.isConnected()) {
            sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorNoDevice);
            return;
        }
        if (!comms.internetConnectionAvailable()) {
            sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorNoInternet);
            return;
        }
        if (timer == null) {
            // The watchdog runs on the scheduler thread, so its NoDevice error reaches the error
            // handler off the caller's thread. After reporting once it cancels and clears itself,
            // letting a later check start a new one.
            timer=scheduler.scheduleAtFixedRate(new Runnable(){
                public void run(){
                    if (!ConnectComms.getConnectComms().isConnected()) {
                        sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorNoDevice);
                        timer.cancel(true);
                        timer = null;
                    }
                }}, 0, 5, TimeUnit.SECONDS);
        }

        // Volley
        requestManager = RequestManager.getInstance(comms.getContext());

        String deviceVersion = comms.getCurrentDevice().getVersion();
        // Sends only the last eight characters of the device version: a 12-character version
        // abcd12345678 is sent as 12345678. A version shorter than eight characters throws.
        String version = deviceVersion.substring(deviceVersion.length() - 8);

        Uri.Builder builder = Uri.parse(ConnectComms.backendUrl("https://firmware.example/Connect/Software?")).buildUpon();
        builder.appendQueryParameter("key", comms.getActivationIdentifier());
        builder.appendQueryParameter("imei", comms.getHardwareIdentifier());
        builder.appendQueryParameter("version", version);
        builder.appendQueryParameter("ble", comms.getBleVersion());
        String url = builder.build().toString();

        requestManager.createJsonRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.has("upToDate")) {
                            try {
                                Boolean upToDate = response.getBoolean("upToDate");
                                // Both queues are emptied before refilling, so files from an
                                // earlier check are not transferred with this one's.
                                downloadQueue.clear();
                                transferQueue.clear();
                                if (!upToDate) {
                                    String description = response.getString("description");
                                    JSONArray urls = response.getJSONArray("urls");
                                    for (int i = 0; i < urls.length(); i++) {
                                        try {
                                            // A malformed URL is reported and skipped, but the
                                            // loop goes on, and the count passed to completion is
                                            // still the full array length.
                                            downloadQueue.add(new URL(urls.getString(i)));
                                        } catch (MalformedURLException e) {
                                            // Malformed URL
                                            sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorBadResponse);
                                        }
                                    }
                                    completion.onComplete(true, description, urls.length());
                                } else {
                                    completion.onComplete(false, null, 0);
                                }
                            } catch (JSONException jsonErr) {
                                // A mistyped upToDate, or a missing description or urls field,
                                // lands here; in the latter cases the queues have already been
                                // cleared, and completion is not called.
                                sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorBadResponse);
                            }
                        } else {
                            sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorBadResponse);
                        }
                    }
                },
                new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorBadResponse);
                }
            });
    }

    /**
     * Method download
     * @param completion the completion handler
     */
    public void download(final FirmwareUpdaterCallback completion) {
        // An empty queue means check found nothing to fetch or was not run.
        if (downloadQueue.size() == 0 || isCancelled) {
            sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorInvalidState);
            return;
        }
        // Starts every download at once; the order in which they finish does not matter, since the
        // file map is keyed by name.
        for (URL url : downloadQueue) {
            downloadFile(url, completion);
        }
    }

    @Override
    public void fileTransferCompleted() {
        // Each finished file starts the next one from the map.
        checkAllTransfers();
    }

    @Override
    public void fileTransferError() {
        // Only reports the error; the remaining files stay queued and the transfer callback is not
        // called.
        sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorTransfer);
    }

    @Override
    public void fileTransferProgressUpdate(int sent, int total) {
        sendProgress(sent, total, currentTask);
    }

    @Override
    public void fileTransferStarted() {

    }

    /**
     * Method install
     * @param completion the completion handler
     */
    public void install(final FirmwareUpdaterCallback completion) {
        // hack
        new Handler().postDelayed(new Runnable() {
            // Runs two seconds after install is called, on the looper of the thread that called
            // install; the disconnect follows two seconds after the install request.
            public void run() {
                final ConnectComms comms = ConnectComms.getConnectComms();
                comms.requestInstall();

                // Hack 2
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        comms.disconnect();
                    }
                }, 2000);

            }
        }, 2000);

        // Progress, watchdog cancellation and completion all happen at once, before the delayed
        // install request is sent; cancelling the watchdog keeps the planned disconnect from being
        // reported as a lost device.
        sendProgress(1, 1, "Done - Restarting Tracker");

        if (timer != null) {
            timer.cancel(true);
            timer = null;
        }

        completion.onComplete();
    }

    /**
     * Method onError
     * @param errorHandler the error handler
     */
    public void onError(FirmwareUpdaterErrorCallback errorHandler) {
        // Replaces any earlier handler; errors raised before one is registered are lost.
        this.errorHandler = errorHandler;
    }

    /**
     * Method onProgress
     * @param progressHandler the progress handler
     */
    public void onProgress(FirmwareUpdaterProgressCallback progressHandler) {
        // Replaces any earlier handler; with none set, progress reports are dropped.
        this.progressHandler = progressHandler;
    }

    /**
     * Runs a sequential check-download-transfer-install operation. It calls the completion handler
     * at the end of the operation. Observe the error and progress handlers for processing during
     * the operation.
     * <p>
     * The method does not check for repeated installation requests and a client app should
     * prevent this.
     *
     * @param completion the completion handler
     */
    public void simpleUpgrade(final FirmwareUpdaterCallback completion) {
        // When check reports no update, completion runs at once without touching the device; an
        // error at any step ends the chain without calling completion.
        check(new FirmwareUpdaterCheckCallback() {
            @Override
            public void onComplete(Boolean needed, String message, Integer requestCount) {
                if (needed) {
                    download(new FirmwareUpdaterCallback() {
                        @Override
                        public void onComplete() {
                            transfer(new FirmwareUpdaterCallback() {
                                @Override
                                public void onComplete() {
                                    install(new FirmwareUpdaterCallback() {
                                        @Override
                                        public void onComplete() {
                                            completion.onComplete();
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    completion.onComplete();
                }
            }
        });
    }

    /**
     * Transfer all downloaded updates to the Connect device.
     * <p>
     * Before calling the method check that all of the downloads have been successful.
     *
     * @param completion the completion handler
     */
    public void transfer(final FirmwareUpdaterCallback completion) {
        // Requires every queued URL to have been downloaded; otherwise it reports an invalid state
        // and leaves the callback unset.
        if (transferQueue.size() == 0 || transferQueue.size() != downloadQueue.size() || isCancelled) {
            sendError(R7FirmwareUpdaterError.R7FirmwareUpdaterErrorInvalidState);
            return;
        }

        transferCallback = completion;
        checkAllTransfers();
    }
}
