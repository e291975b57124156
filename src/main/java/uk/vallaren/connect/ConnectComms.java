/*
 * Manages one Bluetooth LE link between the app and a tracker device. It keeps the GATT
 * characteristic handles that helper classes set through the static accessors at the bottom.
 * Incoming notification bytes are assembled into frames, routed by command type and application
 * slot to handler methods, and reported to weakly held delegates through runnables posted on the
 * main-thread handler. Outgoing requests are built as packet objects and posted through
 * dispatchEvent, and queued packets are written one at a time through the GATT writer. Activation,
 * credit balance and a pending message id are persisted in private shared preferences, under keys
 * scoped by macAddress and applicationId. init must run before getConnectComms, and
 * enableWithApplicationIdentifier must run before discovery or connecting.
 */
package uk.vallaren.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import uk.vallaren.connect.device.ConnectDevice;
import uk.vallaren.connect.device.DeviceParameter;
import uk.vallaren.connect.enums.R7ActivationDesistStatus;
import uk.vallaren.connect.enums.R7ActivationState;
import uk.vallaren.connect.enums.R7CommandActionRequestType;
import uk.vallaren.connect.enums.R7CommandGenericAlertType;
import uk.vallaren.connect.enums.R7CommandType;
import uk.vallaren.connect.enums.R7ConnectionState;
import uk.vallaren.connect.enums.R7LockState;
import uk.vallaren.connect.protocol.R7DeviceActivationDelegate;
import uk.vallaren.connect.protocol.R7DeviceDiscoveryDelegate;
import uk.vallaren.connect.protocol.R7DeviceFileTransferDelegate;
import uk.vallaren.connect.protocol.R7DeviceGprsDelegate;
import uk.vallaren.connect.protocol.R7DeviceLogDelegate;
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

import com.google.common.base.Charsets;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import org.hashids.Hashids;

import unnamed.BleGattHandler;
import unnamed.CommandPacket;
import unnamed.CommandQueue;
import unnamed.ConnectPacket;
import unnamed.DeviceCapabilityChecker;
import unnamed.DeviceCapabilityType;
import unnamed.DeviceFactory;
import unnamed.GattWriter;
import unnamed.HexUtils;
import unnamed.LocationParser;
import unnamed.MessageBuffer;
import unnamed.RequestManager;
import unnamed.NotifyReady;
import unnamed.NotifyActivationRejected;
import unnamed.NotifyActivating;
import unnamed.NotifyNoCredits;
import unnamed.NotifyMessageTooLarge;
import unnamed.NotifyRawUnavailable;
import unnamed.NotifyRawTooLarge;
import unnamed.NotifyCreditBalance;
import unnamed.CreditBalanceResponse;
import unnamed.NotifyFileTooLarge;
import unnamed.NotifyNameChanged;
import unnamed.ConnectRequest;
import unnamed.NotifyMessageStatus;
import unnamed.NotifyOwnMessageStatus;
import unnamed.NotifyMessageStatusForOther;
import unnamed.ClearPendingMessage;
import unnamed.NotifyLockState;
import unnamed.NotifyBatteryLevel;
import unnamed.NotifyParameterUpdated;
import unnamed.NotifySetupFailed;
import unnamed.NotifyLocation;
import unnamed.NotifyActivationFailed;
import unnamed.NotifyDisconnected;
import unnamed.NotifyActivationIncapable;
import unnamed.NotifyDesisted;
import unnamed.NotifyActivationSucceeded;
import unnamed.NotifyMessageReceived;
import unnamed.NotifyNoMessage;
import unnamed.NotifySendMessageResponse;
import unnamed.NotifyGetNextMessageResponse;
import unnamed.NotifyEmptyMessageResponse;
import unnamed.NotifySendMessageAck;
import unnamed.NotifyActionRequest;
import unnamed.ProvisionSuccess;
import unnamed.DisconnectDelayed;
import unnamed.NotifyCommandResponse;
import unnamed.NotifySerialDump;
import unnamed.NotifyGprsConfigRequest;
import unnamed.NotifyTrackerStatus;
import unnamed.NotifyLogListing;
import unnamed.NotifyLogIndex;
import unnamed.NotifyNoLogIndex;
import unnamed.NotifyLogSegment;
import unnamed.NotifyParameterValue;
import unnamed.ProvisionFailure;
import unnamed.NotifyGprsConfig;
import unnamed.DispatchEventRunnable;
import unnamed.NotifyFileSegmentSent;
import unnamed.NotifyFileTransferComplete;
import unnamed.NotifyMessageSent;
import unnamed.NotifyMessageComplete;
import unnamed.KeepAliveTimeout;
import unnamed.UsageTimeout;
import unnamed.NotifyNotConnected;
import unnamed.NotifyStateChanged;
import unnamed.NotifyNoImei;
import unnamed.ActivationRequestStarted;
import unnamed.ActivationResponseListener;
import unnamed.ActivationErrorListener;
import unnamed.SendMessageStatusAckPacket;
import unnamed.ActionRequestPacket;
import unnamed.ActivationPacket;
import unnamed.BinaryCommandPacket;
import unnamed.SatelliteCreditPacket;
import unnamed.DeleteMessagePacket;
import unnamed.FileTransferPacket;
import unnamed.GenericAlertPacket;
import unnamed.BrandPacket;
import unnamed.GprsConfigRequestPacket;
import unnamed.LogIndexRequestPacket;
import unnamed.LogsRequestPacket;
import unnamed.LogSegmentRequestPacket;
import unnamed.NextMessagePacket;
import unnamed.GetParameterPacket;
import unnamed.ChangePinPacket;
import unnamed.SendMessagePacket;
import unnamed.RawMessagePacket;
import unnamed.SerialDumpPacket;
import unnamed.SetGprsConfigPacket;
import unnamed.SetParameterPacket;

/**
 * A single shared instance is created by init and returned by getConnectComms. The constructor
 * reads the static appContext, and setConnectionState posts to the static mainHandler, so both
 * must be set before it runs, which init does in that order.
 */
public class ConnectComms {
    private final static String LOG_TAG = "CONNECT";

    /**
     * Custom characteristic UUIDs are matched by equality against the characteristics found at
     * discovery, and the static getters expose them to other classes. Their top 16 bits are
     * non-zero, so isStandardUuid treats them as direct GATT characteristics rather than
     * attribute-id parameters.
     */
    private static final UUID writeUuid = UUID.fromString("cf17c69c-9d80-4ffb-8fa3-f81a83170cef");
    private static final UUID receiveUuid = UUID.fromString("d0701859-7e41-47b1-af19-fb305f98ab51");
    private static final UUID messageUuid = UUID.fromString("4de3e821-2f25-4da0-b696-d06f81f46a52");
    private static final UUID outboxUuid = UUID.fromString("a7a6f930-1ad0-4a68-9d85-1228fc3e5c19");
    /**
     * These two use the 0000xxxx-0000-1000-8000-00805f9b34fb form, with the top 16 bits zero.
     * isStandardUuid therefore returns true for them, and requestCharacteristic or
     * updateCharacteristic would route them as attribute-id parameters instead of direct reads.
     */
    private static final UUID softwareRevisionUuid = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    private static final UUID imeiUuid = UUID.fromString("b266cf58-8aa9-4491-a3e6-4876b4ee6efc");
    private static final UUID lockUuid = UUID.fromString("049e8f08-78a3-443a-9517-58dab1ce721d");
    private static final UUID locationUuid = UUID.fromString("d6f3af9a-cea4-4220-a7ee-8eced1534af3");
    private static final UUID batteryUuid = UUID.fromString("8c0a3f8b-fccb-482a-8406-e6ad57b324f4");

    private static final UUID changedAttributeUuid = UUID.fromString("a84c417a-3380-4a4b-a885-f926a647bb3c");

    private static final UUID gpsUuid = UUID.fromString("9c6edb37-11e7-4055-9fc7-ee27d10d6848");
    private static final UUID iridiumUuid = UUID.fromString("0063046d-51f7-4c5b-be3a-37fce82a5500");
    private static final UUID powerStatusUuid = UUID.fromString("811ce202-883e-4aea-af13-420353c05f7e");
    private static final UUID rawMessagingUuid = UUID.fromString("c7de1b97-882d-4c52-9a79-8f87bd9a9a4f");
    private static final UUID commsUuid = UUID.fromString("0e1cc964-da87-4ba7-9490-05045b1d06ab");
    private static final UUID deviceNameUuid = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");
    private static final UUID bleVersionUuid = UUID.fromString("3022c979-a94b-47c6-ad0d-ac1daa39114d");

    /**
     * The index at which a caller's identity matches becomes applicationId. The order of entries
     * is therefore part of the wire protocol and of every preference key: inserting, removing or
     * reordering entries shifts the ids sent in packets and orphans stored activation and credit
     * data. Indices 20 and 99 also get messages without credit deduction in
     * sendMessageWithDataAndIdentifier.
     */
    private static final String[] knownApplicationHashes = {
            "2f55d7cf4c8eef2582fd367bcc753cbc",
            "d3a8dc4b3dd6c9600044307bbf504ca4",
            "5e532e6935b8775aed80020ac6670c8a",
            "f9b610cf5baecd95b5d385932b84b8c0",
            "abe76ebc6011a5c24b912d0184a66b1c",
            "00a897308194b061f04d5c6fb9c677b1",
            "aab2d012ad1f197d609cce875dc26235",
            "e0e7178179f3e655031e923952f7f82b",
            "429e0259ee1b5e9393782dc8600ffd97",
            "61b135be0290584db143d108fdae7d6e",
            "8c588ada3fbc14bd21f24393c226e127",
            "fdd808d6741149c87a26ab847831f2b9",
            "2846831230e3059a35bddf92ce6c5191",
            "4bde45cf1150027a9ac0e949619df32a",
            "067ecc9533a0f8a8bbce5eb209efa790",
            "a5955b8da61acaa7c74126900fb90d2e",
            "98cacd7f347448ce8251ea4b71f4a85c",
            "0941f6d9ed74ecab83ea367204a22c8e",
            "bd9a2d750e598b7cd5a9e375281e03bd",
            "a924f83982a03a602f942e09665b130d",
            "8705e62a2e1cac9019be882fa020556b",
            "08e887770d9e974c16b39aa884262332",
            "b4444d48aa7c5a5ece3ce067c71feabc",
            "bf8a640e920b712bd902bb0b4671696f",
            "af088932a6ac9b6f591e7facdc927200",
            "7c5af63330bc0b6ea8a64d39974ccbe2",
            "efcdc476bb944e35de5e56b9d5607555",
            "88c6fd7cd4e2ee14fb4edbab6a24f030",
            "34430121e5f54ef7c2ea64830e2f993c",
            "498625844e8e3338182f2a9519f97247",
            "d8f51a79b8bfe06152889734c82b9763",
            "077cdadda7262565f4b3cf15588fc7bc",
            "9c9957c2c4008bead53d519560365943",
            "cbae10ee4d86090654a20bf163e90c1e",
            "abc241053530273f06ac1c8127f6075d",
            "f6333f53192a6243c04ce231e2ebb327",
            "5e01d4f5adaa621dda7f850b5f482e06",
            "0eceb2b15fb2694a982faa9374132177",
            "5e558c8bb298e634c759ccf8e7e48bf1",
            "fc693c09a16faab7806e64249b419e65",
            "122af895eb502e35661b5458c3f37ab2",
            "1c778d91ef0418b0d6d9f9b86fa2dad6",
            "429b71bf692ff2086bca3c99982dd78f",
            "1f1ba0df70254f2e9ccc3bc7ba88c836",
            "007b7154cc2ec1f69464d5ce4959d0a2",
            "bc922ae18cd7c573b1a5f83e1a2fbce3",
            "a4fafb274d4da599f36b2f42d23ca33e",
            "32e7577c094da4615fce453646d6a403",
            "a239dc94471980d660de196dd0fdccea",
            "00bb1bc07bcde6dc7f5b046643323ac7",
            "7ff3a3bc1d4b2baa333910ebccf26868",
            "19b1556afc2a38e80bb395d676c7e7e5",
            "5c7338074dc758a9bdb446ea64337904",
            "bbc615b279a5d0b50d09184b67548530",
            "d253593d60c19a516ff87f04ac112b8c",
            "f82786a2b7a85e9da75602ef43895491",
            "fcbd8d6df2e5ee8512b0fd98a02305bc",
            "908c0b4f8e6e721f18d2af994431aec5",
            "d630f0cf10f1da782fcc420793f255ec",
            "5dcf999f5552ba50ebab82427196f856",
            "5aed05eac94c9b7d695e54d5069a2450",
            "3ab6120bcf746a0a599053c32afc2ffd",
            "74a42e34a3559a6c43a3615229227d5a",
            "8dafcd8fe99e184aaae814eb17939f73",
            "9cc2e7af05b9ddc69065e631fbe9392e",
            "714e337be3e9d80bf6f1664a8ffda010",
            "8c6aa6c5cef87be4e22bcc8223fd1db9",
            "719f9949bc657f7df8adedb96dbe869a",
            "35a0dbb47f6fddb9c84bea07ae028d36",
            "a752e6d1a9f5aa8d500f2614769ff841",
            "6ca23ad8ddc7350f74bff63393552f2a",
            "5f47464cb92e6bacc6a9bd6155e34e37",
            "8e09987b51708129b6628adda93ea283",
            "329426dec906a35ee318fec9a09c455d",
            "e7a65894285f4fd73fa5ff1b585c302c",
            "2e1a74139f76e17f0132f86a8e9c81a4",
            "2a6be26df8e7f8a9594778819eea2449",
            "17b78ea9f8173e6fb2b99386b581652b",
            "6c6ef9337f747aa9499463b22225d9e0",
            "5307a480070689c701e7313ab254bb67",
            "d9f47f341bd2d7ef6e12c8b8dfd0e721",
            "44b9d7cb7aa71b767c1b4beb97b0d073",
            "d1f65828d71c6ba2665c0cb00bd14ca2",
            "36e0355b6dd6da92b56bd6d6619809fa",
            "74defe8083daa3029de2069fd34f052e",
            "7101147ae0c3a81c957a5651f28ce408",
            "d9b42915fa81d77bf26e45b8aaf9cfdb",
            "13006eeb4783786f5be341bc4802b8d6",
            "e50a0a8a94df91f5444c8713e2a43f09",
            "8d5ed0bb14379663d09879f0dfc6ae2d",
            "a865c8ecf32ddb6f7fc48ee947d205cc",
            "e761c9d86cab64e4f0b966133d581a1c",
            "1ad070536e79cd6e3fb4076ae30e488b",
            "d5bc7459cc0bf2f62722bb10f910626b",
            "b397bda2eb9ce3e426a4b13b39966ae9",
            "4ca7f39afc406429bf4fbe03e626acf5",
            "1061177f4b431b2f0d952d804c7798b5",
            "7de2c84eb54adec9d1b651f1dcc29906",
            "2d8578aa0cc7d8c9dd571aabbfa89583",
            "8a343f0139e8d5ca260bd9e463b3f3c0",
            "1fa0875a7471067a37edcd76d38b91b5",
            "312e1e7386532253cdbadf9f2a574bb1",
            "1450fdf5c295e51e39869a630e9783d7",
            "bf873edc8b7e82638c18db3b6a7e9616",
            "2678301d8ba6f8dc10ef1a851adb1288",
            "9a7087ca41ab6b14e6cbe02f4700fae8",
            "8266331713422103bfecfb043e175ad3",
            "420cb2aff7976ebf4af87bef35d37c73",
            "f42065140f6d4329588c95b53fcecccb",
            "63debc62ac1422715056a606531d767b",
            "7069faab785edd83818df990a85ef8c5",
            "bfd1f4c1a1f089669e04b8706df23dc8",
            "531cf4da630df3c4ad79f56186154cc5",
            "1e707aa5666d89e28e8c868b585890dd",
            "c754d10165293a7664db444e01b1f894",
            "8749a9845fa8154605a22ce820bb7fc7",
            "9720252825f66b6c93d4920f47ab0dff",
            "c226838b8374c5ef25df05d1a83a8691",
            "7c7bfe5a9d05a10c42bad9c9f3bdfc98",
            "065db86e6a397c07d3d8897d2d349831",
            "bda1c358c7bbb4d6c2f3ab2537959f13",
            "460db1845f3b1cdded467921754bea2c",
            "8b43957830bdcdd60885470740a08928",
            "0a7862ae0a7aa68e4a07aa060830506b",
            "bb44d9097cf7f9ea5ed13ac9ba79b780",
            "644450ad097efe03f916adad3a7613d8",
            "3083ee4ddc0dc0046d29a7c168a90b39",
            "cd5e7c66b8bb1d09d31ef36ca0db31dd",
            "bf16d044bc5611c99158e22e1087fda6",
            "6e61a0523ee1a3283bca72de147279ed",
            "609a3ac6032be9d5a51417f05c7343fe",
            "107abea0ee0c7f04c3331aff97ac0379",
            "e8fa0e0e258d8ae562e3e634618c8596",
            "3ccda406cd2edc8fcce0c7df6c7eb440",
            "5be0454e1b6c4c3e5130251bff72250c",
            "9b161812a5ec117def5a14650aee2c21",
            "3643ec29b43fb7ea1f75b8ac604bcc87",
            "cbe16b451e5c1c98f5297c705a010cb0",
            "063eecb72b1d27f1fc56cd0a03f52f71",
            "fce0f64ac8e15321ecfb7e9084d3e320",
            "c43e91f026d3fdffd9ff54dc2961711c",
            "91d7a0f660b755f2e289116bae47b002",
            "746db48f9d9e4e5b78c9064ae75e96c6",
            "a966b9c3b18946f8ae9d991af8f73b82",
            "2f483ee7aa1922a63d0efda3cc295031",
            "5180dbbc89939b27b94bcdc18e37e45d",
            "a7e0957187c66135a3ddc7b2f5b239d3",
            "56cd65427d02007f4d288d7f5d551487",
            "e1919359bbda766e7e7eade33e470b73",
            "6cafa1185857bb4dfa67692479f36b60",
            "44c972e4adb48fb6063cac8bc3003142",
            "02d721d47c57ff0bea0be589ef121eb4",
            "5472675c8c611914b1957686da43e9b2",
            "708cbef52623a20657074806fb2ad573",
            "81b2264ebeea8b3aea1b6f1c16124c16",
            "5e918f4ceaae7fe0bf117e47187713d7",
            "ef257b2bd287397d9941ec0939160dc0",
            "e82b36e9210d487ac356daa09f929cc6",
            "8f3f4dea8d7b086bbe6ca88559834aac",
            "a76cf8c230aab104753328d3163a365e",
            "bbdf72d55d74f1c0b0bba44f78ac544d",
            "8dbb9dfc848b2cdc8285d445caaced6a",
            "b5feb33f40eae72cbaaca3f0187e9462",
            "943bf55c5341fd3e3c90c1f1b67a8481",
            "6fcbf2d4c19bc0b1a9ea83270c276e88",
            "bb92fb308f419ae63964b77a00f8f92a",
            "9297739a6c9adaf5f29af0ce0a585e70",
            "4fedfcae07384b5e88866f14a55b96ed",
            "9f4423d30e33f9a2d4fb26d6cb30d4e9",
            "c9d2ac254f8a3892dbe02fe35c35bfea",
            "318b413e80a42d3606ff6649134cc615",
            "abf9372d5a7b8e53636eddf5a8dfe26d",
            "c87c6613ec52c91503a9dc110a44827e",
            "b342480ea26a4a47305714220e749ca3",
            "a35cb10f0f0f3c7ea7d49aa296bbe5ca",
            "19b2332bd21484b414448151167815b6",
            "629bf806eca7593689532ccb1629b00f",
            "09932ae68e83fc740ebcfd07fbe57007",
            "51287c3f8cb5f52d8919e5f7c9270a7a",
            "6e3da1f0d4a2ca3958051ab0339e71ad",
            "afade2a83dda605d0554b245a3c66667",
            "0ccee9cdcb438c87df56040487d783aa",
            "0c31a07b4b44d7e66f6ac40cded09b6f",
            "58390c883f3a149fdbf2753c9cc70a8c",
            "2130557e21c4e6af2663bd865c2c2c01",
            "efbcd310148e68e7a168a07738f7ef21",
            "2bd6f8ac3e956c875630d207cd8321e4",
            "e4e3a7fae9303e666c283e7158c739a3",
            "91d644229af0f6287e2c9639144e5add",
            "5a1d875ef81933203d701616f0527d8f",
            "12eeaca42351fa2180bb50350e778be8",
            "95489cf2fddf7a4c6b5c924224753127",
            "db6db62d9353e0e1d89becac25189641",
            "780bf20b69421c74608af8b96e71d755",
            "e7b5a970cfe860b3abf1ebaa2d4fd478",
            "21d17e25310717bfbe421a095b6cb9f3",
            "b3e8e1e0c4126f0b85f616aaf58ba22f",
            "c77f0a0268338fe45a68f7d581cf2f5b",
            "a18a15fb910a8983d7a51532aa23c853",
            "f2ed080389078b3fbea5b448f1bd2438",
            "838408bbdcad583ba8a2c84439880c9b",
            "b92bc91406a0cf0cc800eaea72bbf2c3",
            "8aafc572de76921aea7528abe775a53a",
            "b7e85821836438c50cd1ed3772ae4352",
            "95d610bf881737c0a5357b520d81fdae",
            "84c156bc88570cd5ce05ce8baf034e4d",
            "02742d1878b505ee367a47f22d3852f0",
            "d8bc96be8c643118660142bd6ccace50",
            "c0541bd5fc2b884dd32309da7703053c",
            "c8b4d1ca536ee30ff39bd1903a356492",
            "011af9cffb6225187e2164b2128ba127",
            "982c8a1dce3d2365e325e7d943bd1c8b",
            "a197b33412f7749e4830f7693093827c",
            "dbf47aeb0db228a579bb80880169d639",
            "b6bdea7dd29f3c78735e8e1b7d6f8453",
            "ff540498e0aaccb5b938289befc2de17",
            "e9846a7423afb81970773308413ee37a",
            "c949f561a315ffd258ea6e4e5e2cc419",
            "e3efbf09ffa91416d3bec2cb68a7e712",
            "3e048897486ce1bec7798e470fd85bc6",
            "00932c1e5d955ac1f3946740154bc39c",
            "00ab6f0c2cb278a2fed2eb97a66268d3",
            "4a9cb2800e9e4c69f1664701a21b6441",
            "d5ec44af390201688d7c2f6fa827e835",
            "ee217ea43d21ddddd50c840bc608500c",
            "a4aba16726129221af4ae5c132bfc953",
            "38d8fff97120ad7b543a8cf179e98ab3",
            "c19789551180509a6fa0699a2333e8ad",
            "3f7f43b66773788a938493fb65becb77",
            "486d8b1af72cd9ffc2f50639c001327a",
            "9f4c4ffaced660b70ef1750af6b257a2",
            "370e5e05bec6775c0f79a8afe3e1e640",
            "c42017f9abeba544578a47eec56318e9",
            "5b1b63e6e039312dddaa907fef4d266b",
            "f7f88ba9da428dc491c24c8e446316b0",
            "46433e54a48994ce5dbe3f503181f6ab",
            "976baad392a31557a02a6aeef2a61ed7",
            "7408e7861ff4d4128cc93ddcc94b24fd",
            "21dfbcc058b9a643f5b8a9a8ddc1d0c0",
            "962dea1eba4687013da86e12edd06a69",
            "b03cf2cec525bfc3ea19cdff17ca8e70",
            "50ca6fb7e933fdfb4d95bfdcaa91df93",
            "51c3c25b4ee1fcaf5b9fd02d6b10347a",
            "5c9660db1287912d7f7fe9960d198aa4",
            "b6f444e6a867bcfc219fb19609d7ac21",
            "82e5e8f0da8549a6642a87a026454540",
            "2c3e5f85239506d6457f8ed4e947c258",
            "af9f66e46da6a4cd7c8d4d38dd3038d9",
            "4787aaabe88df4d15b54aa4fe4696f4f",
            "9909567e86d57e4ce67dbd593e3a6e29",
            "bbe462d56814a3c7b49cf7312845225f",
            "c07fa639475922bf9a93613c9c6edf91",
            "c92008fdb811da103bedcdd802757325",
            "5dcd1a5d4bdf8678cc17db3005356cdd",
            "40f77abfef040444d120ee3efed640d1",
            "a119dea9f5d437324731c07a0e6c0483"
    };

    /**
     * This is set once by init. A second init call finds it non-null and throws, so the singleton
     * cannot be rebuilt with another context.
     */
    private static Context appContext;

    /**
     * This value is sent in packet headers and as the sixth byte of identifier(), compared with
     * the signed app byte of incoming frames, and embedded in each preference key. Slots 0 and -1
     * are also accepted by processCommand, as shared framework and raw-messaging channels.
     */
    private short applicationId;
    /**
     * A 40-bit endpoint number set through setMacAddressOf, possibly from generateRandomMac.
     * Incoming frames and outbox updates are accepted only when their five-byte big-endian target
     * equals it. It is also the first scope part of the persisted keys.
     */
    private long macAddress;
    /**
     * Holds the printable text of the IMEI characteristic, or null before it is read or when it is
     * empty. activateIp refuses to run while it is null, and provision sends it as is.
     */
    private String hardwareIdentifier;
    /**
     * Created by enableWithApplicationIdentifier and set to null by disconnect. Its pending flag
     * is set by each write, and tryFlushQueue only starts a write while it is clear.
     */
    private CommandQueue commandQueue;
    /**
     * Accumulates notification chunks from the receive characteristic until extractMessage can
     * return one whole frame. It shares the queue's lifetime.
     */
    private MessageBuffer frameBuffer;
    /**
     * Supplied from outside through setWriterOf and set to null by disconnect. Methods that read
     * characteristics without checking it rely on being called only while connected.
     */
    private GattWriter gattWriter;

    /**
     * Handles cached from service discovery through the static setters. Each is null until found
     * and again after disconnect. The comms and raw-messaging handles are optional:
     * checkReadyToInitialise only waits for their first read when they exist.
     */
    private BluetoothGattCharacteristic firmwareCharacteristic = null;
    private BluetoothGattCharacteristic writeCharacteristic = null;
    private BluetoothGattCharacteristic receiveCharacteristic = null;
    private BluetoothGattCharacteristic messageCharacteristic = null;
    private BluetoothGattCharacteristic outboxCharacteristic = null;
    private BluetoothGattCharacteristic imeiCharacteristic = null;
    private BluetoothGattCharacteristic lockCharacteristic = null;
    private BluetoothGattCharacteristic locationCharacteristic = null;
    private BluetoothGattCharacteristic batteryCharacteristic = null;
    private BluetoothGattCharacteristic changedAttributeCharacteristic = null;
    private BluetoothGattCharacteristic powerStatusCharacteristic = null;
    private BluetoothGattCharacteristic rawMessagingCharacteristic = null;
    private BluetoothGattCharacteristic commsCharacteristic = null;
    private BluetoothGattCharacteristic nameCharacteristic = null;
    private BluetoothGattCharacteristic bleVersionCharacteristic = null;

    private BluetoothAdapter bluetoothAdapter = null;
    private BluetoothDevice bluetoothDevice = null;
    private BluetoothGatt bluetoothGatt = null;

    private ConnectDevice currentDevice = null;
    /**
     * Transitions in this class: the constructor sets Idle; enableWithApplicationIdentifier sets
     * Ready or Off; startDiscoveryAdvanced sets Discovering; stopDiscovery sets Ready or Idle;
     * performInitialConnection sets Connected; disconnect sets Idle. Only Connected passes
     * isConnected, and connect acts only from Ready or Discovering.
     */
    private R7ConnectionState connectionState = R7ConnectionState.R7ConnectionStateIdle;
    /**
     * Starts as Locked and is reset to Locked by disconnect and changePin. Commands gated on
     * !isLocked() therefore stay refused until the lock characteristic reports another state.
     */
    private R7LockState lockState = R7LockState.R7LockStateLocked;

    /**
     * Kept in memory and persisted by updateCreditBalance. restoreActivationState reloads it only
     * when a stored activation identifier exists.
     */
    private int creditBalance;

    /**
     * Cleared at the start of every discovery. The scan callback reaches it through
     * getDiscoveredDevicesOf.
     */
    private ArrayList<BluetoothDevice> discoveredDevices = new ArrayList<>();
    /**
     * Replaced by enableWithApplicationIdentifier and cleared by disconnect. findCharacteristic
     * and requestCharacteristic search it, and setupDevice replays it into the device model.
     */
    private ArrayList<BluetoothGattCharacteristic> discoveredCharacteristics = new ArrayList<>();

    /**
     * While creditBalanceRequested is null, requestCreditBalanceIfMissing asks the server on each
     * initial connection. creditBalanceUpdated is stamped on every balance change and persisted
     * with it.
     */
    private Date creditBalanceUpdated = null;
    private Date creditBalanceRequested = null;
    /**
     * Time of the last satellite credit request. requestCreditBalanceSatellite refuses another
     * until four hours have passed, and null means none has been sent yet.
     */
    private Date satelliteCreditRequested = null;
    private short creditRequestId = 0;

    /**
     * Restored per macAddress and applicationId at each initial connection. It also gates
     * messaging through isMessagingReady and decides which activation answers are acted on.
     */
    private R7ActivationState activationState = R7ActivationState.R7ActivationStateUnknown;

    private String activationIdentifier = null;
    private Date activationTime = null;
    private String activationAccount = null;
    /**
     * Message id of the satellite activation packet awaiting an answer, with 0 meaning none. An
     * outbox status for slot 0 carrying this id restarts the usage timer and schedules its
     * clearing 5000 ms later.
     */
    private int pendingMessageId = 0;

    /**
     * Weak references do not keep their delegates alive. Each notification checks both the
     * reference and its target, then posts a runnable on the main handler, so callbacks run later
     * on the main thread, not inside the method that raised them.
     */
    public WeakReference<R7DeviceDiscoveryDelegate> discoveryDelegate = null;
    public WeakReference<R7DeviceResponseDelegate> responseDelegate = null;
    public WeakReference<R7DeviceFileTransferDelegate> fileTransferDelegate = null;
    public WeakReference<R7DeviceActivationDelegate> activationDelegate = null;
    public WeakReference<R7DeviceMessagingDelegate> messagingDelegate = null;
    public WeakReference<R7DeviceGprsDelegate> gprsDelegate = null;
    public WeakReference<R7DeviceLogDelegate> logDelegate = null;

    /**
     * When true, scheduleUsageTimeout never arms the timer and trimMemory does not disconnect.
     */
    private boolean usageTimeoutDisabled = false;
    private boolean initialised = false;
    /**
     * These gate checkReadyToInitialise: firmwareReady needs a non-empty firmware read, and
     * commsReady and rawReady need one read of their characteristic. initialised makes the startup
     * sequence run once per connection. disconnect resets all four.
     */
    private boolean firmwareReady = false;
    private boolean commsReady = false;
    private boolean rawReady = false;

    /**
     * Bound to the main looper by init. Every delegate notification, timer and outgoing packet
     * goes through it, so their order follows posting order on the main thread.
     */
    private static Handler mainHandler;
    private String deviceName = null;
    /**
     * Recorded at each discovery start and read by the scan callback through
     * isDiscoveryAdvancedOf.
     */
    private boolean discoveryAdvanced = false;

    private static ConnectComms instance = null;

    /**
     * At most one of each timer is queued. The schedule methods remove the previous runnable
     * before posting a new one.
     */
    private Runnable usageTimeoutTask;
    private Runnable keepAliveTask;
    /**
     * The same object is passed to startLeScan and stopLeScan, which the adapter needs in order to
     * match and stop the scan. It is built with this instance, so it can call back into the static
     * accessors.
     */
    private final BleGattHandler scanCallback;

    /**
     * Fetches the adapter and, if Bluetooth is off, asks it to turn on; a false result from
     * enable() is only logged. The state starts Idle whatever the adapter reports, and
     * enableWithApplicationIdentifier later chooses Ready or Off.
     */
    protected ConnectComms() {

        BluetoothManager bluetoothManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                Log.i(LOG_TAG, "BLE OFF TURNING ON");
                if (!bluetoothAdapter.enable()) {
                    Log.i(LOG_TAG, "BLE AIR PLANE");
                }
            } else {
                Log.i(LOG_TAG, "BLE OK");
            }
        } else {
            Log.i(LOG_TAG, "NO BLE");
        }

        // The scan callback and the zeroed credit fields are set before the first state notice is
        // posted.
        scanCallback = new BleGattHandler(this, null);
        creditBalance = 0;
        creditBalanceUpdated = null;
        creditBalanceRequested = null;
        satelliteCreditRequested = null;
        creditRequestId = 0;

        setConnectionState(R7ConnectionState.R7ConnectionStateIdle);
    }

    /**
     * Runs once per connection, from checkReadyToInitialise after setupDevice.
     * restoreActivationState must come first, because the credit request checks isActivated and
     * later sends use the restored balance. The state must become Connected before
     * requestInitialMessageStatus and requestBatteryStatus, which are refused otherwise.
     */
    private void performInitialConnection() {

        Log.i(LOG_TAG, "initialConnection");

        // Arms the 10-second keep-alive before any traffic. scheduleKeepAlive replaces any earlier
        // one.
        scheduleKeepAlive(true);

        restoreActivationState();

        setConnectionState(R7ConnectionState.R7ConnectionStateConnected);

        requestCreditBalanceIfMissing();

        requestInitialMessageStatus();

        requestBatteryStatus();

        // Reads the message-count, outbox and BLE-version characteristics so their values are
        // cached on the handles. getBleVersion later reads the cached value.
        gattWriter.read(messageCharacteristic);
        gattWriter.read(outboxCharacteristic);
        gattWriter.read(bleVersionCharacteristic);

        currentDevice.initialConnection();

        enableUsageTimeout();

        // Unlike most notices in this class, this delegate call is made directly on the current
        // thread rather than posted.
        if (responseDelegate != null && responseDelegate.get() != null) {
            responseDelegate.get().deviceConnected(currentDevice, activationState, lockState);
        }
    }

    /**
     * Starts a write only when a queue exists and its pending flag is clear. This keeps at most
     * one packet in flight through this path.
     */
    private void tryFlushQueue() {
        if (commandQueue != null && !commandQueue.pending) {
            sendNextQueuedCommand();
        }
    }

    /**
     * Takes the next packet, marks the queue pending and writes its bytes. A file segment reports
     * progress, and completion when its offset equals its length. A packet with a non-zero
     * sequence is a message part and reports completion at offset length - 1. For example, parts
     * reporting length 3 complete with the part at offset 2. The usage timer restarts even when
     * the queue was empty.
     */
    private void sendNextQueuedCommand() {
        CommandPacket packet = commandQueue.poll();
        if (packet != null) {
            commandQueue.pending = true;
            gattWriter.write(writeCharacteristic, packet.getData());
            if (packet.getType() == R7CommandType.R7CommandTypeSendFileSegment) {
                if (fileTransferDelegate != null && fileTransferDelegate.get() != null) {
                    mainHandler.post(new NotifyFileSegmentSent(this, packet));
                }
                if (packet.getOffset() == packet.getLength()) {
                    if (fileTransferDelegate != null && fileTransferDelegate.get() != null) {
                        mainHandler.post(new NotifyFileTransferComplete(this));
                    }
                }
            } else if (packet.getSequence() != 0) {
                if (messagingDelegate != null && messagingDelegate.get() != null) {
                    mainHandler.post(new NotifyMessageSent(this, packet));
                }
                if (packet.getOffset() == packet.getLength() - 1) {
                    if (messagingDelegate != null && messagingDelegate.get() != null) {
                        mainHandler.post(new NotifyMessageComplete(this, packet));
                    }
                }
            }
        }
        scheduleUsageTimeout(true);
    }

    private void notifyNotConnected() {
        if (responseDelegate != null && responseDelegate.get() != null) {
            mainHandler.post(new NotifyNotConnected(this));
        }
    }

    /**
     * nextDouble lies in [0, 1), so the product is below 2^40 - 1 = 1099511627775. longValue
     * truncates it, giving a value that fits the five bytes used by identifier() and by frame
     * targets.
     */
    private long generateRandomMac() {
        Random random = new Random();
        double range = Math.pow(2, 40) - 1;
        double randomValue = range * random.nextDouble();
        return Double.valueOf(randomValue).longValue();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The URL of a backend call. A setting named after the URL's host ("service.example",
     * "firmware.example") in the "uk.vallaren.connect" preferences replaces its scheme and host,
     * e.g. with "http://127.0.0.1:8080".
     */
    public static String backendUrl(String url) {
        Uri given = Uri.parse(url);
        String base = appContext.getSharedPreferences("uk.vallaren.connect", Context.MODE_PRIVATE).getString(given.getHost(), null);
        return base == null ? url : base + given.getPath() + "?";
    }

    /**
     * Lowers the balance and floors it at zero: balance 5 and cost 2 give 3, while balance 1 and
     * cost 2 give 0. Both branches persist the result and notify through updateCreditBalance.
     */
    private void deductCredits(int credits) {
        if (creditBalance >= credits) {
            int newBalance = creditBalance - credits;
            if (newBalance < 0) {
                newBalance = 0;
            }
            updateCreditBalance(newBalance);
        } else {
            updateCreditBalance(0);
        }
    }

    /**
     * Fallback for characteristics without a dedicated field. If the device model maps the UUID to
     * a parameter, the model stores the new bytes and the update is posted. Unmapped UUIDs and a
     * null device are ignored.
     */
    private void handleUnknownCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (currentDevice != null) {
            DeviceParameter param = currentDevice.parameterForCharacteristic(characteristic.getUuid());
            if (param != null) {
                currentDevice.valueUpdated(characteristic.getUuid(), characteristic.getValue());
                if (responseDelegate != null && responseDelegate.get() != null) {
                    mainHandler.post(new NotifyParameterUpdated(this, param));
                }
            }
        }
    }

    /**
     * Handles each characteristic value handed in through onCharacteristicChangedOf. The firmware
     * and raw-messaging branches return at once. The name and comms checks do not, so those values
     * also continue down the later chain and end in handleUnknownCharacteristic.
     */
    private void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (characteristic.equals(firmwareCharacteristic)) {
            Log.w(LOG_TAG, "FIRMARE " + firmwareCharacteristic.getStringValue(0).replaceAll("[^\\p{Print}]", ""));
            // An empty firmware value ends the connection. A non-empty one satisfies the first
            // startup gate. Non-printable characters are stripped only for the log line.
            if (firmwareCharacteristic.getValue().length > 0) {
                firmwareReady = true;
                checkReadyToInitialise();
            } else {
                Log.e(LOG_TAG, "NO FIRMWARE?");
                disconnect();
            }
            return;
        } else if (characteristic.equals(nameCharacteristic)) {
            // NUL padding is removed before comparing. deviceName is null after disconnect, so the
            // first read on a connection notifies unless setNameOf already stored the same text.
            String name = nameCharacteristic.getStringValue(0).replace("\0", "");
            Log.e(LOG_TAG, "NAME READ : " + name);
            if (!name.equals(deviceName)) {
                deviceName = name;
                if (responseDelegate != null && responseDelegate.get() != null) {
                    mainHandler.post(new NotifyNameChanged(this));
                }
            }
        }

        // The comms board value only has to arrive once. checkReadyToInitialise is retried after
        // each gate changes.
        if (characteristic.equals(commsCharacteristic)) {
            commsReady = true;
            checkReadyToInitialise();
        }

        // The raw-messaging value is kept on the handle and later tested by rawMessagingAvailable
        // through its first byte.
        if (characteristic.equals(rawMessagingCharacteristic)) {
            Log.i(LOG_TAG, "MR: " + rawMessagingCharacteristic.getValue().toString());
            rawReady = true;
            checkReadyToInitialise();
            return;
        } else if (characteristic.equals(receiveCharacteristic)) {
            // Chunks are appended until a whole frame is available. extractMessage is called once
            // per chunk, and a null result means more bytes are needed.
            frameBuffer.append(value);
            byte[] msg = frameBuffer.extractMessage();
            if (msg != null) {
                processCommand(msg);
                // Each complete frame releases the next queued packet. This call does not check
                // the pending flag, unlike tryFlushQueue.
                sendNextQueuedCommand();
            }
            return;
        } else if (characteristic.equals(messageCharacteristic)) {
            // The first byte is read as unsigned, 0 to 255, and passed on as a Short.
            Integer rawValue = messageCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            Short messageValue = rawValue.shortValue();
            if (messagingDelegate != null && messagingDelegate.get() != null) {
                mainHandler.post(new NotifyMessageStatus(this, messageValue));
            }
            return;

        } else if (characteristic.equals(outboxCharacteristic)) {
            // Layout: a five-byte big-endian target, one signed app byte, then a two-byte
            // big-endian id. For example, 00 00 00 01 02 05 00 2A gives target 258, app 5 and id
            // 42. A value shorter than eight bytes throws BufferUnderflowException out of this
            // method.
            Log.i(LOG_TAG, "Outbox " + HexUtils.toHexString(value));
            ByteBuffer buffer = ByteBuffer.wrap(value);
            long target = 0;
            target |= (buffer.get() & 0xFF);
            target <<= 8;
            target |= (buffer.get() & 0xFF);
            target <<= 8;
            target |= (buffer.get() & 0xFF);
            target <<= 8;
            target |= (buffer.get() & 0xFF);
            target <<= 8;
            target |= (buffer.get() & 0xFF);

            Short appIdent = (short) buffer.get();
            Short messageId = buffer.getShort();

            // A zero id carries no status and is skipped.
            if (messageId != 0) {
                Log.i(LOG_TAG, "MESSAGE STATUS UPDATE " + target + " " + appIdent + " " + messageId);
                // A status for this endpoint and application goes to the messaging delegate with
                // its target and slot.
                if ((target == macAddress) && (appIdent == applicationId)) {
                    if (messagingDelegate != null && messagingDelegate.get() != null) {
                        mainHandler.post(new NotifyOwnMessageStatus(this, messageId, target, appIdent));
                    }
                } else if (appIdent == -1) {
                    if (messagingDelegate != null && messagingDelegate.get() != null) {
                        mainHandler.post(new NotifyMessageStatusForOther(this, messageId));
                    }
                } else if (appIdent == 0) {
                    sendMessageStatusAck(messageId, target, appIdent);
                    if (pendingMessageId != 0 && messageId == pendingMessageId) {
                        scheduleUsageTimeout(true);
                        mainHandler.postDelayed(new ClearPendingMessage(this), 5000);
                    }
                } else {
                    Log.w(LOG_TAG, "THIS STATUS UPDATE IS NOT FOR ME");
                }
            }
        } else if (characteristic.equals(lockCharacteristic)) {
            // The byte indexes R7LockState by ordinal, so the enum order must match the device
            // codes. A value past the last constant throws ArrayIndexOutOfBoundsException.
            int val = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            R7LockState newState = R7LockState.values()[val];
            if (lockState != newState) {
                lockState = newState;
                // IncorrectPin is stored and reported as Locked. The change check uses the raw
                // reading, though, so each IncorrectPin reading while Locked posts another lock
                // notice.
                if (lockState == R7LockState.R7LockStateIncorrectPin) {
                    lockState = R7LockState.R7LockStateLocked;
                }
                Log.i(LOG_TAG, "LS TO " + lockState);
                if (responseDelegate != null && responseDelegate.get() != null) {
                    mainHandler.post(new NotifyLockState(this));
                }
            }
        } else if (characteristic.equals(imeiCharacteristic)) {
            // Non-printable characters are removed, and an empty result becomes null so activateIp
            // keeps refusing.
            hardwareIdentifier = characteristic.getStringValue(0).replaceAll("[^\\p{Print}]", "");
            if (Strings.isNullOrEmpty(hardwareIdentifier)) {
                hardwareIdentifier = null;
                Log.e(LOG_TAG, "NO HIDMEI");
            } else {
                Log.i(LOG_TAG, hardwareIdentifier);
            }

        } else if (characteristic.equals(locationCharacteristic)) {
            int val = locationCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            // Only a non-zero first byte leads to parsing. A zero byte produces no location
            // notice.
            if (val > 0) {
                handleLocationUpdate(locationCharacteristic.getValue());
            }
        } else if (characteristic.equals(batteryCharacteristic)) {
            int val = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            Log.i(LOG_TAG, "Battery Update " + val);
            if (responseDelegate != null && responseDelegate.get() != null) {
                mainHandler.post(new NotifyBatteryLevel(this, val));
            }
            // On devices with the friendly-name capability, each battery reading also triggers a
            // name read, so deviceName is refreshed at the battery-update rate.
            if (DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeFriendlyName)) {
                requestNameCharacteristic();
            }
        } else {
            handleUnknownCharacteristic(characteristic);
        }
    }

    /**
     * Every outgoing packet goes through here. The posted runnable handles the packet later on the
     * main thread, so the public send methods return before it runs.
     */
    private void dispatchEvent(ConnectPacket packet) {
        mainHandler.post(new DispatchEventRunnable(this, packet));
    }

    /**
     * Removes any pending timeout, then arms a new 120-second one if asked and not disabled.
     * Passing true on each send restarts the idle countdown, and false just cancels it.
     */
    private void scheduleUsageTimeout(Boolean task) {
        if (usageTimeoutTask != null) {
            mainHandler.removeCallbacks(usageTimeoutTask);
            usageTimeoutTask = null;
        }

        if (task && !usageTimeoutDisabled) {
            usageTimeoutTask = new UsageTimeout(this);
            mainHandler.postDelayed(usageTimeoutTask, 120000);
        }
    }

    /**
     * Builds the device model from the advertised name and the firmware text. On success it
     * replays every discovered characteristic UUID into the model so parameter lookups work. On
     * failure only the delegate hears, and currentDevice keeps its previous value, which is null
     * after disconnect.
     */
    private void setupDevice(String firmware) {
        ConnectDevice device = DeviceFactory.create(bluetoothDevice.getName(), firmware, this);
        if (device != null) {
            currentDevice = device;
            for (BluetoothGattCharacteristic characteristic : discoveredCharacteristics) {
                currentDevice.discovered(characteristic.getUuid());
            }
        } else if (responseDelegate != null && responseDelegate.get() != null) {
            mainHandler.post(new NotifySetupFailed(this));
        }
    }

    /**
     * Writes five keys scoped by macAddress and applicationId and mirrors them into the fields.
     * The identifier key is kept only for Activated, and restoreActivationState tests exactly that
     * key, so states such as Activating are not restored after a restart. commit() writes
     * synchronously.
     */
    private void saveActivationState(R7ActivationState state, String identifier, String account, int messageId) {
        String persistIdentifierKey = "R7_ACT_" + macAddress + "_" + applicationId;
        String persistIdentifierTimeKey = "R7_ACT_TIME_" + macAddress + "_" + applicationId;
        String persistStateKey = "R7_ACT_STATE_" + macAddress + "_" + applicationId;
        String persistAccountKey = "R7_ACT_ACT_" + macAddress + "_" + applicationId;
        String persistMsgIdKey = "R7_ACT_MSG_ID_" + macAddress + "_" + applicationId;

        SharedPreferences prefs = appContext.getSharedPreferences("uk.vallaren.connect", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (state == R7ActivationState.R7ActivationStateActivated) {
            editor.putString(persistIdentifierKey, identifier);
        } else {
            editor.remove(persistIdentifierKey);
        }
        editor.putLong(persistIdentifierTimeKey, new Date().getTime());

        editor.putInt(persistStateKey, state.ordinal());
        editor.putString(persistAccountKey, account);
        editor.putInt(persistMsgIdKey, messageId);

        activationIdentifier = identifier;
        activationTime = new Date();
        activationState = state;
        activationAccount = account;
        pendingMessageId = messageId;

        editor.commit();
    }

    /**
     * Posts a change notice even when the new state equals the old one. Listeners receive both
     * values.
     */
    private void setConnectionState(R7ConnectionState newState) {
        R7ConnectionState oldState = connectionState;
        connectionState = newState;

        Log.d(LOG_TAG, "Switching from " + oldState + " to " + newState);

        if (responseDelegate != null && responseDelegate.get() != null) {
            mainHandler.post(new NotifyStateChanged(this, newState, oldState));
        }
    }

    /**
     * Sequence 0 means there is no stored message, so nothing is sent.
     */
    private void sendDeleteMessage(short sequence) {
        if (sequence != 0) {
            Log.i(LOG_TAG, "DM " + sequence);
            dispatchEvent(new DeleteMessagePacket(macAddress, applicationId, sequence));
        }
    }

    /**
     * The packet takes target, slot and id in a different order from this method's parameters.
     */
    private void sendMessageStatusAck(short msgId, long target, short appId) {
        dispatchEvent(new SendMessageStatusAckPacket(target, appId, msgId));
    }

    /**
     * Handles framework messages received on slot 0. Byte 0 names the intended application, and
     * byte 1 the message type (0 to 5). Bytes are signed, so an 0xFF application byte reads as -1
     * and is treated as addressed to every app, like 0. The local applicationId shadows the field,
     * hence this.applicationId.
     */
    private void handleGetNextMessageResponse(final short sequence, final R7CommandType type, final byte[] message) {

        if (type == R7CommandType.R7CommandTypeGetNextMessage) {
            final int applicationId = message[0];
            final int messageType = message[1];

            if (this.applicationId != applicationId && applicationId > 0) {
                Log.i(LOG_TAG, "PCF - NFM [Application = %i]");
                return;
            }

            Log.w(LOG_TAG, "FC " + messageType + " [Actual " + applicationId + "]");

            // Every branch except a failed activation-success parse leaves delete true. Unknown
            // types are also deleted, so only a malformed success message stays on the device for
            // a later retry.
            boolean delete = true;
            R7ActivationDesistStatus status;
            switch (messageType) {
                case 0:
                    status = R7ActivationDesistStatus.R7ActivationDesistStatusNoActivation;
                    delete = handleDesistActivation(status);
                    break;
                case 1:
                    status = R7ActivationDesistStatus.R7ActivationDesistStatusNoApp;
                    delete = handleDesistActivation(status);
                    break;
                case 2:
                    delete = handleCreditUpdate(message);
                    break;
                case 3:
                    delete = handleActivationSuccess(message);
                    break;
                case 4:
                    delete = handleActivationFailure(message);
                    break;
                case 5:
                    delete = handleActivationIncapable(message);
                    break;
                default:
                    Log.i(LOG_TAG, "Unknown FM " + messageType);
                    break;
            }

            // Deletion uses slot 0 and the framework sequence, not this app's id.
            if (delete && sequence != 0) {
                Log.i(LOG_TAG, "Should Delete " + sequence);
                dispatchEvent(new DeleteMessagePacket(macAddress, (short) 0, sequence));
            }
        }
    }

    /**
     * The attribute id arrives in the frame's message-id field. A one-byte payload of 1 means the
     * value was stored; any other length or value is only logged.
     */
    private void handleSetParameterResponse(short attributeId, byte[] message) {

        if (message.length == 1) {
            if (message[0] == 1) {
                Log.i(LOG_TAG, "SET " + attributeId);
            } else {
                Log.e(LOG_TAG, "NOT SET " + attributeId);
            }
        }
    }

    /**
     * Same replace-then-arm pattern as the usage timer, with a 10-second delay. It is armed at
     * connection and re-armed through scheduleKeepAliveOf.
     */
    private void scheduleKeepAlive(boolean task) {
        if (keepAliveTask != null) {
            mainHandler.removeCallbacks(keepAliveTask);
            keepAliveTask = null;
        }

        if (task) {
            keepAliveTask = new KeepAliveTimeout(this);
            mainHandler.postDelayed(keepAliveTask, 10 * 1000);
        }
    }

    /**
     * Only payloads of exactly 17 bytes are sent. Anything else, including null, is dropped
     * without a notice.
     */
    private void sendBinaryCommand(byte[] message) {
        if (message != null && message.length == 17) {
            dispatchEvent(new BinaryCommandPacket(macAddress, applicationId, message));
        }
    }

    /**
     * Calls the hidden BluetoothGatt.refresh method by reflection to clear the platform's service
     * cache. getMethod throws when the method is absent, and any throwable is caught and logged,
     * giving false.
     */
    private boolean refreshGattCache(BluetoothGatt gatt) {
        boolean result = false;
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                result = ((Boolean) refresh.invoke(gatt));
            }
        } catch (Throwable e) {
            Log.e(LOG_TAG, "GRH EX");
            e.printStackTrace();
        }
        Log.i(LOG_TAG, "GRH: " + result);
        return result;
    }

    /**
     * Tests whether the top 16 bits of the UUID are zero. For example, 00002a00-... yields 0 and
     * counts as standard, while cf17c69c-... does not. Standard-form UUIDs are addressed as device
     * parameters through their short attribute id.
     */
    private boolean isStandardUuid(UUID uuid) {
        return ((uuid.getMostSignificantBits() >>> 48) & 0xffff) == 0;
    }

    /**
     * Acts only while Activated, so a desist notice for an app that was never activated is just
     * deleted. It returns true in both cases.
     */
    private boolean handleDesistActivation(R7ActivationDesistStatus reason) {
        Log.i(LOG_TAG, "doFrameworkDesistAppActivation");
        if (activationState == R7ActivationState.R7ActivationStateActivated) {
            clearActivation();
            if (activationDelegate != null && activationDelegate.get() != null) {
                mainHandler.post(new NotifyDesisted(this, reason));
            }
        }
        return true;
    }


    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Keeps the low 16 bits of the UUID's least significant half. For
     * 00002a00-0000-1000-8000-00805f9b34fb this yields 0x34FB, which is 13563. Values of 0x8000
     * and above become negative shorts.
     */
    private short shortIdFromUuid(UUID uuid) {
        return (short) uuid.getLeastSignificantBits();
    }

    /**
     * Replaces the balance rather than adding to it, stamps the time, persists both under the
     * scoped keys and posts the new value. Both satellite and server updates end here.
     */
    private void updateCreditBalance(int credits) {

        creditBalance = credits;
        creditBalanceUpdated = new Date();

        SharedPreferences preferences = appContext.getSharedPreferences("uk.vallaren.connect", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String persistCreditKey = "R7_CRE_BAL_" + macAddress + "_" + applicationId;
        String persistCreditTimeKey = "R7_CRE_UPD_" + macAddress + "_" + applicationId;
        editor.putInt(persistCreditKey, creditBalance);
        editor.putLong(persistCreditTimeKey, creditBalanceUpdated.getTime());
        editor.commit();

        if (responseDelegate != null && responseDelegate.get() != null) {
            mainHandler.post(new NotifyCreditBalance(this, credits));
        }
    }

    /**
     * Needs a connection and the get/set-parameters capability. Otherwise the refusal is reported
     * as not-connected.
     */
    private void requestParameter(short type) {
        if (connectionState == R7ConnectionState.R7ConnectionStateConnected && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeGetSetParameters)) {
            dispatchEvent(new GetParameterPacket(macAddress, applicationId, type));
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Handles replies on the raw-messaging slot -1. For GetNextMessage, sequence 0 means the
     * device has no message waiting. Other command types on this slot are ignored.
     */
    private void handleMessagingResponse(final short sequence, final R7CommandType type, final byte[] message) {
        if (type == R7CommandType.R7CommandTypeGetNextMessage) {
            if (sequence != 0) {
                if (messagingDelegate != null && messagingDelegate.get() != null) {
                    mainHandler.post(new NotifyMessageReceived(this, sequence, message));
                }
            } else if (messagingDelegate != null && messagingDelegate.get() != null) {
                mainHandler.post(new NotifyNoMessage(this));
            }
        } else if (type == R7CommandType.R7CommandTypeSendMessage) {
            if (messagingDelegate != null && messagingDelegate.get() != null) {
                mainHandler.post(new NotifySendMessageResponse(this, sequence));
            }
        }
    }

    /**
     * The payload is a status byte followed by the value. With status 1 and at least one value
     * byte the mapped parameter is updated; for example, 01 0A 0B stores 0A 0B. The attribute id
     * is the frame's message-id field, passed in as sequence.
     */
    private void handleParameterValue(short attributeId, byte[] message) {
        if (message.length >= 2) {
            ByteBuffer buffer = ByteBuffer.wrap(message);
            byte result = buffer.get();
            if ((result == 1)) {
                byte[] strippedBytes = new byte[message.length - 1];
                buffer.get(strippedBytes);

                DeviceParameter parameter = currentDevice.parameterForAttributeId(attributeId);
                if (parameter != null) {
                    currentDevice.valueUpdated(parameter.getCharacteristic(), strippedBytes);
                    if (responseDelegate != null && responseDelegate.get() != null) {
                        mainHandler.post(new NotifyParameterValue(this, parameter));
                    }
                }
            }
        }
    }

    /**
     * Handles a changed-attribute notice. The first two bytes, read big-endian, name the
     * attribute, and each pair of case labels triggers a fresh read of the matching
     * characteristic. Ids above 255 are looked up in the device model, and unknown ids at or below
     * 255 are ignored. Nothing happens once disconnect has cleared gattWriter.
     */
    private void requestCharacteristicsFor(byte[] message) {

        ByteBuffer buffer = ByteBuffer.wrap(message);

        short attributeId = buffer.getShort();

        if (gattWriter != null) {

            switch (attributeId) {
                case 11:
                case 12:
                    //firmware
                    Log.i(LOG_TAG, "REQ FIRM");
                    gattWriter.read(firmwareCharacteristic);
                    break;

                case 15:
                case 16:
                    //gps
                    Log.i(LOG_TAG, "REQ GPS");
                    requestCharacteristic(gpsUuid);
                    break;

                case 19:
                case 20:
                    //iridium
                    Log.i(LOG_TAG, "REQ IRIDIUM");
                    requestCharacteristic(iridiumUuid);
                    break;

                case 39:
                case 40:
                    //lock
                    Log.i(LOG_TAG, "REQ LOCK");
                    gattWriter.read(lockCharacteristic);
                    break;

                case 83:
                case 84:
                    //location
                    Log.i(LOG_TAG, "REQ LOC");
                    gattWriter.read(locationCharacteristic);
                    break;

                case 87:
                case 88:
                    //imei
                    Log.i(LOG_TAG, "REQ IMEI");
                    gattWriter.read(imeiCharacteristic);
                    break;

                case 106:
                case 107:
                    //battery
                    gattWriter.read(batteryCharacteristic);
                    break;

                case 201:
                case 202:
                    requestCharacteristic(powerStatusUuid);
                    break;

                case 217:
                case 221:
                case 225:
                case 228:
                case 231:
                    // Of the GPRS group, only 231 triggers a refresh, and only while a response
                    // delegate is set. It then re-reads all five GPRS parameters together. Each of
                    // these ids must be known to the device model, because the looked-up parameter
                    // is dereferenced directly.
                    if (attributeId == 231) {
                        if (responseDelegate != null && responseDelegate.get() != null) {
                            Log.i(LOG_TAG, "GPRS NOTIFY");
                            requestCharacteristic(currentDevice.parameterForAttributeId((short) 217).getCharacteristic());
                            requestCharacteristic(currentDevice.parameterForAttributeId((short) 221).getCharacteristic());
                            requestCharacteristic(currentDevice.parameterForAttributeId((short) 225).getCharacteristic());
                            requestCharacteristic(currentDevice.parameterForAttributeId((short) 228).getCharacteristic());
                            requestCharacteristic(currentDevice.parameterForAttributeId((short) 231).getCharacteristic());
                        }
                    }

                    break;

                default:
                    // Ids above 255 are device-model parameters. The model gives the
                    // characteristic UUID, and requestCharacteristic decides between a direct read
                    // and a GetParameter request.
                    if (attributeId > 255) {
                        DeviceParameter param = currentDevice.parameterForAttributeId(attributeId);
                        if (param != null) {
                            requestCharacteristic(param.getCharacteristic());
                        } else {
                            Log.d(LOG_TAG, "Don't know attribute" + attributeId);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns the first discovered characteristic with this UUID, or null. It is used by
     * updateCharacteristic for custom UUIDs.
     */
    private BluetoothGattCharacteristic findCharacteristic(UUID uuid) {
        for (BluetoothGattCharacteristic characteristic : discoveredCharacteristics) {
            if (characteristic.getUuid().equals(uuid)) {
                return characteristic;
            }
        }
        return null;
    }

    public static UUID getReceiveUuid() {
        return receiveUuid;
    }

    /**
     * Dispatches replies addressed to this endpoint and application by command type. Several types
     * are only logged. Log, GPRS and tracker payloads were already cut from byte 9 by
     * processCommand.
     */
    private void handleCommandResponse(final short sequence, final R7CommandType type, final byte[] message) {
        if (type == R7CommandType.R7CommandTypeGetNextMessage) {
            Log.i(LOG_TAG, "R7CommandTypeGetNextMessage Response");
            if (sequence != 0) {
                if (messagingDelegate != null && messagingDelegate.get() != null) {
                    mainHandler.post(new NotifyEmptyMessageResponse(this, sequence, message));
                }
            } else {
                if (messagingDelegate != null && messagingDelegate.get() != null) {
                    mainHandler.post(new NotifyGetNextMessageResponse(this));
                }
            }
        } else if (type == R7CommandType.R7CommandTypeSendMessage) {
            Log.i(LOG_TAG, "R7CommandTypeSendMessage Response");
            if (messagingDelegate != null && messagingDelegate.get() != null) {
                mainHandler.post(new NotifySendMessageAck(this, sequence));
            }
        } else if (type == R7CommandType.R7CommandTypePin) {
            Log.i(LOG_TAG, "R7CommandTypePin Response -> " + sequence);
        } else if (type == R7CommandType.R7CommandTypeAcknowledgeMessageStatus) {
            Log.i(LOG_TAG, "R7CommandTypeAcknowledgeMessageStatus Response");
        } else if (type == R7CommandType.R7CommandTypeSendFileSegment) {
            Log.i(LOG_TAG, "R7CommandTypeSendFileSegment Response");
        } else if (type == R7CommandType.R7CommandTypeActionRequest) {
            // An action-request reply carries the action code in the high byte of its sequence.
            // For example, 0x0300 gives code 3, and the mask keeps negative sequences in 0 to 255.
            // The code indexes R7CommandActionRequestType, and an out-of-range code is caught and
            // logged below.
            int command = (sequence >> 8) & 0xff;
            Log.i(LOG_TAG, "R7CommandTypeActionRequest Response " + command);
            try {
                R7CommandActionRequestType actionRequestType = R7CommandActionRequestType.values()[command];

                if (actionRequestType == R7CommandActionRequestType.R7CommandActionRequestPositionUpdate ||
                        actionRequestType == R7CommandActionRequestType.R7CommandActionRequestPositionUpdateLastKnown ||
                        actionRequestType == R7CommandActionRequestType.R7CommandActionRequestTypeMailboxCheck ||
                        actionRequestType == R7CommandActionRequestType.R7CommandActionRequestTypeSendAlert ||
                        actionRequestType == R7CommandActionRequestType.R7CommandActionRequestTypeSendManual ||
                        actionRequestType == R7CommandActionRequestType.R7CommandActionRequestGeofenceCentre ||
                        actionRequestType == R7CommandActionRequestType.R7CommandActionRequestCancelAlertMode ||
                        actionRequestType == R7CommandActionRequestType.R7CommandActionRequestTypeToggleWatchState ||
                        actionRequestType == R7CommandActionRequestType.R7CommandActionRequestSelfTest) {

                    if (responseDelegate != null && responseDelegate.get() != null) {
                        mainHandler.post(new NotifyActionRequest(this, type));
                    }

                } else if (actionRequestType == R7CommandActionRequestType.R7CommandActionRequestTypeBatteryUpdate) {
                    gattWriter.read(batteryCharacteristic);
                } else if (actionRequestType == R7CommandActionRequestType.R7CommandActionRequestShippingMode) {
                    // The shipping-mode reply ends the link after 1000 ms rather than immediately.
                    Log.w(LOG_TAG, "Disconnecting in 1 second");
                    mainHandler.postDelayed(new DisconnectDelayed(this), 1000);
                }

            } catch (Exception e) {
                Log.e(LOG_TAG, "Unknown R7CommandTypeActionRequest command" + command);
                Log.d(LOG_TAG, e.toString());
            }

        } else if (type == R7CommandType.R7CommandTypeDeleteMessage) {
            Log.i(LOG_TAG, "R7CommandTypeDeleteMessage Response");
        } else if (type == R7CommandType.R7CommandTypeInternal || type == R7CommandType.R7CommandTypeGenericAlert) {
            if (responseDelegate != null && responseDelegate.get() != null) {
                mainHandler.post(new NotifyCommandResponse(this, type));
            }
        } else if (type == R7CommandType.R7CommandTypeSerialDump) {
            if (responseDelegate != null && responseDelegate.get() != null) {
                mainHandler.post(new NotifySerialDump(this, message));
            }
        } else if (type == R7CommandType.R7CommandTypeGetGprsConfig) {
            handleGprsConfig(message);
        } else if (type == R7CommandType.R7CommandTypeSetGprsConfig) {
            if (gprsDelegate != null && gprsDelegate.get() != null) {
                mainHandler.post(new NotifyGprsConfigRequest(this));
            }
        } else if (type == R7CommandType.R7CommandTypeGetParameter) {
            // For parameter replies the sequence field carries the attribute id, not a message
            // sequence.
            handleParameterValue(sequence, message);
        } else if (type == R7CommandType.R7CommandTypeSetParameter) {
            handleSetParameterResponse(sequence, message);
        } else if (type == R7CommandType.R7CommandTypeTrackerStatus) {
            handleTrackerStatus(message);
        } else if (type == R7CommandType.R7CommandTypeGetLogListing) {
            handleLogListing(message);
        } else if (type == R7CommandType.R7CommandTypeGetLogIndex) {
            handleLogIndex(message);
        } else if (type == R7CommandType.R7CommandTypeGetLogSegment) {
            handleLogSegment(message);
        } else {
            Log.w(LOG_TAG, "Unknown MR");
        }
    }

    /**
     * The device's position-format capability selects the parser. The parsed location is posted as
     * returned, without checks here.
     */
    private void handleLocationUpdate(byte[] message) {

        Location location;
        if (DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeRevisedPositionFormat)) {
            location = LocationParser.parseRevised(message);
        } else {
            location = LocationParser.parseLegacy(message);
        }

        if (responseDelegate != null && responseDelegate.get() != null) {
            mainHandler.post(new NotifyLocation(this, location));
        }
    }

    private boolean hasCreditAtLeast(int minimumCredits) {
        return (creditBalance >= minimumCredits);
    }

    public static UUID getDeviceNameUuid() {
        return deviceNameUuid;
    }


    /**
     * Expects at least five bytes. It zeroes bytes 0 and 1, skips byte 0 and reads bytes 1 to 4
     * big-endian, so only bytes 2 to 4 count. For example, 00 02 00 01 F4 gives 0x1F4, which is
     * 500. The caller's array is modified in place.
     */
    private boolean handleCreditUpdate(byte[] message) {
        Log.i(LOG_TAG, "doFrameworkCreditUpdate");

        message[0] = 0;
        message[1] = 0;

        ByteBuffer buffer = ByteBuffer.wrap(message);
        buffer.get();
        int data = buffer.getInt();
        if (data < 0) {
            data = 0;
        }
        updateCreditBalance(data);
        return true;
    }

    /**
     * Ignored once Activated, so a late failure notice cannot undo a success that was already
     * stored.
     */
    private boolean handleActivationFailure(byte[] message) {
        Log.i(LOG_TAG, "doFrameworkUnsuccessfulAppActivation");
        if (activationState != R7ActivationState.R7ActivationStateActivated) {
            clearActivation();
            if (activationDelegate != null && activationDelegate.get() != null) {
                mainHandler.post(new NotifyActivationFailed(this));
            }
        }
        return true;
    }

    /**
     * Clears activation whatever the current state, then notifies.
     */
    private boolean handleActivationIncapable(byte[] message) {
        Log.i(LOG_TAG, "doFrameworkIncapableAppActivation");
        clearActivation();

        if (activationDelegate != null && activationDelegate.get() != null) {
            mainHandler.post(new NotifyActivationIncapable(this));
        }
        return true;
    }

    public static UUID getSoftwareRevisionUuid() {
        return softwareRevisionUuid;
    }

    /**
     * Layout: bytes 0 to 4 hold the app byte, type byte and credit bytes used by
     * handleCreditUpdate. The account runs from byte 5 to the first 0xFF, the identifier sits
     * between the first and second markers, and with exactly three markers an organisation follows
     * the third. Every 0xFF byte counts as a marker, including one in the first five bytes.
     */
    private boolean handleActivationSuccess(byte[] message) {
        Log.i(LOG_TAG, "AR - GOOD");

        // Fields in the message are separated by 0xFF markers
        List<Integer> delimiters = new ArrayList<>();

        for (int i = 0; i < message.length; i++) {
            if (message[i] == (byte) 0xFF) {
                delimiters.add(i);
            }
        }

        if (delimiters.size() < 2) {
            Log.i(LOG_TAG, "MARKER MISSMATCH");
            return false;
        }

        // Worked example: 00 03 00 00 0A 'a' 'b' FF 'i' 'd' FF has markers at 7 and 10. That gives
        // account length 7-5=2 ("ab"), identifier length 10-7-1=2 ("id") and 10 credits.
        int type1Length = delimiters.get(0) - 5;
        int type2Length = delimiters.get(1) - delimiters.get(0) - 1;

        byte[] x = new byte[type1Length];
        byte[] y = new byte[type2Length];
        byte[] creditData = new byte[5];

        System.arraycopy(message, 5, x, 0, type1Length);
        System.arraycopy(message, delimiters.get(0) + 1, y, 0, type2Length);
        System.arraycopy(message, 0, creditData, 0, 5);

        String identifier = new String(y, Charsets.ISO_8859_1);
        String account = new String(x, Charsets.ISO_8859_1);
        String organisation = "";

        if (delimiters.size() == 3) {
            int type3Length = (delimiters.get(2) - delimiters.get(1) - 1);
            // The organisation stops two bytes before the end of the message. For example, with
            // length 20 and the third marker at 15, it is 20-15-3=2 bytes, at indices 16 and 17.
            int type4Length = (message.length - delimiters.get(2) - 2 - 1);
            byte[] z = new byte[type3Length];
            byte[] organisationBytes = new byte[type4Length];

            System.arraycopy(message, delimiters.get(1) + 1, z, 0, type3Length);
            System.arraycopy(message, delimiters.get(2) + 1, organisationBytes, 0, type4Length);

            organisation = new String(organisationBytes, Charsets.ISO_8859_1);
        }

        // Stored with pending id 0, which ends the satellite activation wait. With more than three
        // markers the organisation stays empty.
        saveActivationState(R7ActivationState.R7ActivationStateActivated, identifier, account, 0);

        // The first five bytes are copied out beforehand because handleCreditUpdate zeroes two of
        // them in place.
        handleCreditUpdate(creditData);

        if (activationDelegate != null && activationDelegate.get() != null) {
            mainHandler.post(new NotifyActivationSucceeded(this, organisation, account));
        }

        return true;
    }

    /**
     * Throws if init has not run, rather than returning null.
     */
    public static ConnectComms getConnectComms() {
        if (instance == null) {
            throw new RuntimeException();
        }
        return instance;
    }

    public static UUID getBatteryUuid() {
        return batteryUuid;
    }

    /**
     * Only a two-byte payload with status byte 0 is reported, together with its duration byte.
     * Other statuses are dropped.
     */
    private void handleTrackerStatus(byte[] message) {
        if (message != null && message.length == 2) {
            byte status = message[0];
            byte duration = message[1];
            if (status == 0x00) {
                if (responseDelegate != null && responseDelegate.get() != null) {
                    mainHandler.post(new NotifyTrackerStatus(this, status, duration));
                }
            }
        }
    }

    /**
     * The payload is a list of big-endian 32-bit log numbers. Entries with either of the top two
     * bits set are skipped, and the rest become names such as 42 -> "42.LOG". A length that is not
     * a multiple of four yields an empty list, which is still posted.
     */
    private void handleLogListing(byte[] message) {

        ArrayList<String> files = Lists.newArrayList();

        if (message.length % 4 == 0) {
            ByteBuffer buffer = ByteBuffer.wrap(message);
            for (int i = 0; i < message.length; i += 4) {
                int logNumber = buffer.getInt();
                if ((logNumber & 0xC0000000) == 0x00000000) {
                    files.add(String.format("%d.LOG", logNumber));
                }
            }
        }

        if (logDelegate != null && logDelegate.get() != null) {
            mainHandler.post(new NotifyLogListing(this, files));
        }
    }

    /**
     * Synchronised on the class so concurrent calls cannot both create an instance. The handler is
     * created before the instance because the constructor posts a state notice.
     */
    public static void init(Context context) {
        synchronized (ConnectComms.class) {
            if (appContext != null) {
                throw new RuntimeException();
            }
            appContext = context;
            mainHandler = new Handler(appContext.getMainLooper());
            instance = new ConnectComms();
        }
    }

    public static UUID getChangedAttributeUuid() {
        return changedAttributeUuid;
    }

    /**
     * Layout: a 13-byte ASCII file name, a result byte (0 means found), then big-endian 32-bit
     * offsets. Each entry's length is the gap to the next offset, so the last stays 0. An offsets
     * part that is not a multiple of four gives an empty list, which is still posted.
     */
    private void handleLogIndex(byte[] message) {

        ByteBuffer buffer = ByteBuffer.wrap(message);
        byte[] fileBytes = new byte[13];
        buffer.get(fileBytes);
        byte result = buffer.get();
        if (result == 0) {
            int offsetsLength = message.length - 13 - 1;
            DeviceLogIndex previous = null;
            ArrayList<DeviceLogIndex> logIndices = Lists.newArrayList();
            if (offsetsLength % 4 == 0) {
                for (int i = 14; i < message.length; i += 4) {
                    int index = i - 14;
                    int offset = buffer.getInt();
                    DeviceLogIndex entry = new DeviceLogIndex();
                    entry.setOffset(offset);
                    // index is the byte distance from the first offset, so ceil(index/4)+1 numbers
                    // the entries 1, 2, 3 for distances 0, 4 and 8.
                    entry.setHour((int) (Math.ceil(index / 4.0) + 1));
                    entry.setLength(0);
                    entry.setSelected(false);
                    entry.setFile(new String(fileBytes, Charsets.US_ASCII).trim());
                    // The date is the first six characters of the trimmed name. A name shorter
                    // than six characters throws, which processCommand catches and logs.
                    entry.setDate(entry.getFile().substring(0, 6));

                    logIndices.add(entry);

                    if (previous != null) {
                        previous.setLength(offset - previous.getOffset());
                    }
                    previous = entry;
                }
            }
            if (logDelegate != null && logDelegate.get() != null) {
                mainHandler.post(new NotifyLogIndex(this, logIndices));
            }
        } else {
            if (logDelegate != null && logDelegate.get() != null) {
                mainHandler.post(new NotifyNoLogIndex(this));
            }
        }
    }

    public static UUID getBleVersionUuid() {
        return bleVersionUuid;
    }

    /**
     * Layout: a 13-byte name, a big-endian offset, a big-endian payload size, then the payload.
     * The 21-byte minimum covers the header (13+4+4). payloadSize must not exceed the remaining
     * bytes, or get throws BufferUnderflowException.
     */
    private void handleLogSegment(byte[] message) {
        if (message != null && message.length > 21) {
            ByteBuffer buffer = ByteBuffer.wrap(message);
            byte[] fileBytes = new byte[13];
            buffer.get(fileBytes);
            String file = new String(fileBytes, Charsets.US_ASCII).trim();

            int offset = buffer.getInt();
            int payloadSize = buffer.getInt();
            byte[] rawData = new byte[payloadSize];
            buffer.get(rawData);

            if (logDelegate != null && logDelegate.get() != null) {
                mainHandler.post(new NotifyLogSegment(this, file, offset, rawData));
            }
        }
    }

    public static UUID getWriteUuid() {
        return writeUuid;
    }

    /**
     * The payload is a list of type-length-value entries: a type byte, a length byte, then that
     * many ASCII bytes, up to the end. For example, 01 03 'a' 'b' 'c' maps 1 to "abc". A repeated
     * type replaces the earlier value.
     */
    private void handleGprsConfig(byte[] response) {

        if (response.length >= 3) {
            ByteBuffer buffer = ByteBuffer.wrap(response);
            HashMap<Integer, String> gprsConfig = new HashMap<Integer, String>();

            while (buffer.hasRemaining()) {
                byte type = buffer.get();
                byte len = buffer.get();
                byte[] data = new byte[len];
                buffer.get(data, 0, len);
                // Types are signed bytes widened to int, so type 0x80 becomes key -128. A length
                // byte of 0x80 or more is negative and makes the array allocation throw.
                gprsConfig.put((int) type, new String(data, Charsets.US_ASCII));
            }

            if (gprsDelegate != null && gprsDelegate.get() != null) {
                mainHandler.post(new NotifyGprsConfig(this, gprsConfig));
            }
        }
    }

    public static UUID getPowerStatusUuid() {
        return powerStatusUuid;
    }

    public static UUID getRawMessagingUuid() {
        return rawMessagingUuid;
    }

    public static UUID getCommsUuid() {
        return commsUuid;
    }

    public static UUID getMessageUuid() {
        return messageUuid;
    }

    public static UUID getOutboxUuid() {
        return outboxUuid;
    }

    public static UUID getLockUuid() {
        return lockUuid;
    }

    public static UUID getImeiUuid() {
        return imeiUuid;
    }

    public static UUID getLocationUuid() {
        return locationUuid;
    }

    /**
     * Removes the two stored address entries. reset calls it after disconnect and before
     * clearActivation.
     */
    private void clearStoredMac() {
        SharedPreferences prefs = appContext.getSharedPreferences("uk.vallaren.connect", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.remove("R7_MAC");
        editor.remove("R7_MAC_MSG");
        editor.commit();
    }


    /**
     * Loads state only when the identifier key exists, which saveActivationState writes only for
     * Activated. Otherwise every field keeps its in-memory value, including the credit balance. A
     * missing credit time gives the epoch.
     */
    private void restoreActivationState() {
        String persistIdentifierKey = "R7_ACT_" + macAddress + "_" + applicationId;
        String persistIdentifierTimeKey = "R7_ACT_TIME_" + macAddress + "_" + applicationId;
        String persistStateKey = "R7_ACT_STATE_" + macAddress + "_" + applicationId;
        String persistAccountKey = "R7_ACT_ACT_" + macAddress + "_" + applicationId;
        String persistMsgIdKey = "R7_ACT_MSG_ID_" + macAddress + "_" + applicationId;

        String persistCreditKey = "R7_CRE_BAL_" + macAddress + "_" + applicationId;
        String persistCreditTimeKey = "R7_CRE_UPD_" + macAddress + "_" + applicationId;

        SharedPreferences prefs = appContext.getSharedPreferences("uk.vallaren.connect", Context.MODE_PRIVATE);
        if (prefs.contains(persistIdentifierKey)) {
            activationState = R7ActivationState.values()[prefs.getInt(persistStateKey, 0)];
            activationIdentifier = prefs.getString(persistIdentifierKey, null);
            activationTime = new Date(prefs.getLong(persistIdentifierTimeKey, 0));
            activationAccount = prefs.getString(persistAccountKey, null);
            pendingMessageId = (short) prefs.getInt(persistMsgIdKey, 0);

            creditBalanceUpdated = new Date(prefs.getLong(persistCreditTimeKey, 0));
            creditBalance = prefs.getInt(persistCreditKey, 0);
        }
    }

    /**
     * Removes the five activation keys but leaves the credit keys. The state becomes Pending, not
     * Unknown, so a later restoreActivationState without stored data leaves it Pending.
     */
    private void clearActivation() {
        String persistIdentifierKey = "R7_ACT_" + macAddress + "_" + applicationId;
        String persistIdentifierTimeKey = "R7_ACT_TIME_" + macAddress + "_" + applicationId;
        String persistStateKey = "R7_ACT_STATE_" + macAddress + "_" + applicationId;
        String persistAccountKey = "R7_ACT_ACT_" + macAddress + "_" + applicationId;
        String persistMsgIdKey = "R7_ACT_MSG_ID_" + macAddress + "_" + applicationId;

        SharedPreferences prefs = appContext.getSharedPreferences("uk.vallaren.connect", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.remove(persistIdentifierKey);
        editor.remove(persistIdentifierTimeKey);
        editor.remove(persistStateKey);
        editor.remove(persistAccountKey);
        editor.remove(persistMsgIdKey);
        editor.commit();

        activationState = R7ActivationState.R7ActivationStatePending;
        activationTime = null;
        activationIdentifier = null;
        pendingMessageId = 0;
    }

    /**
     * Asks for message status on three slots: the framework slot 0, this app, and the raw slot -1
     * when raw messaging is available. The raw slot uses the all-ones 40-bit target, 0xFFFFFFFFFF.
     */
    private void requestInitialMessageStatus() {
        if (isConnected()) {
            dispatchEvent(new ActionRequestPacket(macAddress, (short) 0, R7CommandActionRequestType.R7CommandActionRequestTypeUpdateMessageStatus));
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestTypeUpdateMessageStatus));
            if (rawMessagingAvailable()) {
                Log.i(LOG_TAG, "RMARMSU");
                dispatchEvent(new ActionRequestPacket(0xFFFFFFFFFFL, (short) -1, R7CommandActionRequestType.R7CommandActionRequestTypeUpdateMessageStatus));
            }
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Asks the server for the balance only while no request time is recorded.
     * requestCreditBalanceIp itself does nothing unless Activated.
     */
    private void requestCreditBalanceIfMissing() {
        if (creditBalanceRequested == null) {
            requestCreditBalanceIp();
        }
    }

    /**
     * Firmware transfer and install are allowed when not Locked, or when the device has the
     * UnlockedFirmwareUpdate capability.
     */
    private boolean canUpdateFirmware() {
        return (!isLocked() || DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeUnlockedFirmwareUpdate));
    }

    private void requestNameCharacteristic() {
        if (gattWriter != null && nameCharacteristic != null) {
            gattWriter.read(nameCharacteristic);
        }
    }

    /**
     * Sends a satellite credit packet on slot 0, only while connected and not yet Activated.
     */
    private void sendInitialSatelliteRequest() {
        if (isConnected() && !isActivated()) {
            dispatchEvent(new SatelliteCreditPacket(macAddress, (short) 0, generateMessageId()));
        }
    }

    /**
     * Startup gate: it needs the firmware read, plus one read each of the comms and raw-messaging
     * characteristics when they exist. It is called after each of those reads, and initialised
     * makes the body run once per connection.
     */
    private void checkReadyToInitialise() {
        if (firmwareReady && (commsCharacteristic == null || commsReady) && (rawMessagingCharacteristic == null || rawReady)) {
            if (!initialised) {
                initialised = true;
                // The IMEI read is only queued here. Its value arrives later, so
                // hardwareIdentifier can still be null during performInitialConnection.
                gattWriter.read(imeiCharacteristic);
                // The firmware text is decoded with the platform default charset, and NUL padding
                // is removed before the device model is chosen.
                setupDevice(new String(firmwareCharacteristic.getValue()).replace("\0", ""));
                performInitialConnection();
            }
        } else {
            Log.i(LOG_TAG, "Not ready yet");
        }
    }

    /**
     * The phone's current network decides the route: the server when a network is connected,
     * otherwise a satellite activation packet through the device.
     */
    public void activate(String username, String password) {
        if (internetConnectionAvailable()) {
            activateIp(username, password);
        } else {
            activateSatellite(username, password);
        }
    }

    public void activateCancel() {
        clearActivation();
    }

    /**
     * Refuses, and notifies, until the IMEI has been read. Build.MODEL and a fixed label are sent
     * as model and name. The answer arrives through the response or error listener objects, and
     * the started notice is posted before the request is created.
     */
    public void activateIp(String username, String password) {
        if (hardwareIdentifier == null) {
            Log.e(LOG_TAG, "NO IMEI - Device not ready, try again");
            if (activationDelegate != null && activationDelegate.get() != null) {
                mainHandler.post(new NotifyNoImei(this));
            }
            return;
        }

        String deviceModel = Build.MODEL;

        String deviceName = "Android Device";

        deviceModel.trim();

        deviceName.trim();

        // backendUrl may replace the scheme and host. buildUpon then appends the parameters after
        // the bare query marker.
        String serviceUrl = backendUrl("https://service.example/Connect/Activate?");
        Uri builtUri = Uri.parse(serviceUrl).buildUpon()
                .appendQueryParameter("app", String.valueOf(applicationId))
                .appendQueryParameter("mac", String.valueOf(macAddress))
                .appendQueryParameter("login", username)
                .appendQueryParameter("password", password)
                .appendQueryParameter("imei", hardwareIdentifier)
                .appendQueryParameter("deviceModel", deviceModel)
                .appendQueryParameter("deviceName", deviceName)
                .appendQueryParameter("connect", "1.3.3")
                .build();

        serviceUrl = builtUri.toString();
        if (activationDelegate != null && activationDelegate.get() != null) {
            mainHandler.post(new ActivationRequestStarted(this));
        }

        RequestManager.getInstance(appContext).createJsonRequest(serviceUrl, new ActivationResponseListener(this), new ActivationErrorListener(this));
    }

    /**
     * Needs a connection, no current activation and non-empty credentials; otherwise the rejection
     * notice is posted. The state is saved twice: first with id 0 so Activating is recorded before
     * the packet exists, then with the packet's id so a slot-0 outbox status can be matched.
     */
    public void activateSatellite(String username, String password) {
        if (isConnected() && !isActivated() && !Strings.isNullOrEmpty(username) && !Strings.isNullOrEmpty(password)) {
            saveActivationState(R7ActivationState.R7ActivationStateActivating, null, null, 0);
            if (activationDelegate != null && activationDelegate.get() != null) {
                mainHandler.post(new NotifyActivating(this));
            }

            ActivationPacket activation = new ActivationPacket(macAddress, applicationId, username, password, generateMessageId());
            dispatchEvent(activation);
            saveActivationState(R7ActivationState.R7ActivationStateActivating, null, null, activation.getMessageId());
        } else {
            if (activationDelegate != null && activationDelegate.get() != null) {
                mainHandler.post(new NotifyActivationRejected(this));
            }
        }
    }

    /**
     * Removes only packets still waiting in the queue. A packet already written is not recalled.
     */
    public void cancelLogRequests() {
        if (isConnected()) {
            commandQueue.removeByType(R7CommandType.R7CommandTypeGetLogSegment);
            commandQueue.removeByType(R7CommandType.R7CommandTypeGetLogIndex);
            commandQueue.removeByType(R7CommandType.R7CommandTypeGetLogListing);
        }
    }

    /**
     * The lock is marked Locked before the request goes out, so lock-gated commands stop until the
     * device reports its state again.
     */
    public void changePin(short oldPin, short newPin) {
        if (isConnected() && !isLocked()) {
            lockState = R7LockState.R7LockStateLocked;
            dispatchEvent(new ChangePinPacket(macAddress, applicationId, oldPin, newPin));
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Bits 1 and 2 of the first comms byte give the board code 0 to 3. For example, 0x04 gives
     * (0x04 & 0x06) >> 1 = 2. Without the comms-board capability, handle or value the result is
     * "Unknown".
     */
    public String commsVersionAttached() {
        if (DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeCommsBoard) && commsCharacteristic != null) {
            byte[] value = commsCharacteristic.getValue();
            if (value != null && value.length > 0) {
                int version = (value[0] & 0x06) >> 1;
                if (version == 0) {
                    return "Rev A/B";
                } else if (version == 1) {
                    return "Rev C";
                } else if (version == 2) {
                    return "Griffin";
                } else if (version == 3) {
                    return "Not Installed";
                } else {
                    return "Unknown";
                }
            }
        }
        return "Unknown";
    }

    /**
     * Acts only from Ready or Discovering. It stops scanning, then posts the connect request with
     * the address to the main thread.
     */
    public void connect(String address) {
        if (connectionState == R7ConnectionState.R7ConnectionStateReady || connectionState == R7ConnectionState.R7ConnectionStateDiscovering) {
            stopDiscovery();
            mainHandler.post(new ConnectRequest(this, address));
        }
    }

    /**
     * ISO-8859-1 maps each byte 0 to 255 to one character and back, so bytes survive a round trip
     * through these two methods. Characters above U+00FF become '?' when encoded.
     */
    public String convertDataToString(byte[] data) {
        return new String(data, Charsets.ISO_8859_1);
    }

    public byte[] convertStringToData(String message) {
        return message.getBytes(Charsets.ISO_8859_1);
    }

    /**
     * One credit per started 50 bytes: 0 bytes cost 0, 50 cost 1 and 51 cost 2, since 51/50.0 is
     * 1.02, rounded up.
     */
    public int creditsForMessageWithData(byte[] message) {
        return (int) Math.ceil(message.length / 50.0f);
    }

    /**
     * Counts characters rather than encoded bytes. These agree for text that ISO-8859-1 can
     * represent, as sendMessageWithString encodes.
     */
    public int creditsForMessageWithString(String message) {
        return (int) Math.ceil(message.length() / 50.0f);
    }

    public String currentAddress() {
        if (bluetoothDevice != null) {
            return bluetoothDevice.getAddress();
        } else {
            return null;
        }
    }

    /**
     * Also keeps trimMemory from disconnecting until enableUsageTimeout is called.
     */
    public void disableUsageTimeout() {
        Log.w(LOG_TAG, "disableUsageTimeout");
        usageTimeoutDisabled = true;
        scheduleUsageTimeout(false);
    }

    /**
     * Tears down the GATT link and everything tied to it. The queue, frame buffer and writer
     * become null, and in this class only enableWithApplicationIdentifier recreates the queue and
     * buffer. Activation, credit, macAddress and applicationId are kept.
     */
    public void disconnect() {

        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }

        firmwareCharacteristic = null;
        nameCharacteristic = null;
        bleVersionCharacteristic = null;
        writeCharacteristic = null;
        receiveCharacteristic = null;
        messageCharacteristic = null;
        outboxCharacteristic = null;
        imeiCharacteristic = null;
        lockCharacteristic = null;
        locationCharacteristic = null;
        batteryCharacteristic = null;
        changedAttributeCharacteristic = null;
        powerStatusCharacteristic = null;
        rawMessagingCharacteristic = null;
        commsCharacteristic = null;

        bluetoothDevice = null;
        bluetoothGatt = null;
        currentDevice = null;
        deviceName = null;
        lockState = R7LockState.R7LockStateLocked;

        discoveredCharacteristics.clear();
        // Resets the startup gates so the next connection runs the initialisation sequence again.
        initialised = firmwareReady = commsReady = rawReady = false;

        commandQueue = null;
        frameBuffer = null;
        gattWriter = null;

        setConnectionState(R7ConnectionState.R7ConnectionStateIdle);

        // Posted whatever delegates are set, after the Idle state notice.
        mainHandler.post(new NotifyDisconnected(this));
    }

    public void enableUsageTimeout() {
        Log.w(LOG_TAG, "enableUsageTimeout");
        usageTimeoutDisabled = false;
        scheduleUsageTimeout(true);
    }

    /**
     * Throws RuntimeException for a null or unknown identity. It replaces the discovered list and
     * creates a fresh queue and frame buffer, then reports Ready only if Bluetooth is on, else
     * Off.
     */
    public void enableWithApplicationIdentifier(String identity) {
        // The application id is the index of the identifier in the known list
        short appId = -1;

        if (identity != null) {
            // Matching ignores case. For example, the third entry written in upper case gives id
            // 2.
            for (int i = 0; i < knownApplicationHashes.length; i++) {
                if (knownApplicationHashes[i].equalsIgnoreCase(identity)) {
                    appId = (short) i;
                    break;
                }
            }
        }

        if (appId == -1) {
            throw new RuntimeException();
        }

        applicationId = appId;

        discoveredCharacteristics = new ArrayList<>();
        commandQueue = new CommandQueue();
        frameBuffer = new MessageBuffer();

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {

            setConnectionState(R7ConnectionState.R7ConnectionStateReady);

            if (responseDelegate != null && responseDelegate.get() != null) {
                mainHandler.post(new NotifyReady(this));
            }
        } else {
            setConnectionState(R7ConnectionState.R7ConnectionStateOff);
        }
    }

    /**
     * Expects exactly two space-separated words ending in a decimal serial, such as "Name 1234".
     * The serial is encoded with Hashids, and a six-letter result is split as "ABC-DEF". Other
     * names or a non-numeric serial give "-", and codes of other lengths are returned unsplit.
     */
    public String encodeCode7(String deviceName) {
        String code = "-";

        if (deviceName != null) {
            List<String> parts = Splitter.on(" ").splitToList(deviceName);
            if (parts.size() == 2) {
                try {
                    Integer serialNumber = Integer.valueOf(parts.get(parts.size() - 1));

                    Hashids encoder = new Hashids("CODE7_SALT", 6, "ABCDEFGHJKLMNPQRSTUVWXYZ");
                    code = encoder.encode(serialNumber);

                    if (code.length() == 6) {
                        code = code.substring(0, 3) + "-" + code.substring(3, 6);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }

        return code;
    }

    /**
     * Needs a connection and a lock state other than Locked. The request goes out on this app's
     * slot.
     */
    public void factoryReset() {
        if (isConnected() && !isLocked()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestFactoryReset));
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Only queued file segments are removed, and only when firmware update is currently allowed.
     */
    public void fileTransferCancel() {
        if (isConnected()) {
            if (canUpdateFirmware()) {
                commandQueue.removeByType(R7CommandType.R7CommandTypeSendFileSegment);
            }
        }
    }

    /**
     * Files of 256000 bytes or more are refused with a too-large notice. Splitting into segments
     * is left to the packet object.
     */
    public void fileTransferWithData(byte[] file, String fileName) {

        if (isConnected() && canUpdateFirmware()) {
            if (file.length < 256000) {
                dispatchEvent(new FileTransferPacket(macAddress, applicationId, file, fileName));
            } else {
                if (fileTransferDelegate != null && fileTransferDelegate.get() != null) {
                    mainHandler.post(new NotifyFileTooLarge(this));
                }
            }
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Draws a value in [0, 65535) and narrows it to short, so values from 32768 wrap negative:
     * 40000 becomes -25536. 0 can also occur, which sendDeleteMessage and the message handlers
     * treat as no message.
     */
    public short generateMessageId() {
        Random random = new Random();
        double range = Math.pow(2, 16) - 1;
        double randomValue = range * random.nextDouble();
        return Double.valueOf(randomValue).shortValue();
    }

    public String getActivationAccount() {
        return activationAccount;
    }

    public String getActivationIdentifier() {
        return activationIdentifier;
    }

    public R7ActivationState getActivationState() {
        return activationState;
    }

    public Date getActivationTime() {
        return activationTime;
    }

    /**
     * Shows the cached first byte of the BLE-version characteristic as an unsigned number, or "-"
     * when not connected or the handle is missing.
     */
    public String getBleVersion() {
        if (isConnected() && bleVersionCharacteristic != null) {
            return "" + bleVersionCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        }
        return "-";
    }

    /**
     * Derived from the advertised name of the connected device, or "-".
     */
    public String getCode7() {
        if (isConnected() && bluetoothDevice != null) {
            return encodeCode7(bluetoothDevice.getName());
        } else {
            return "-";
        }
    }

    public Context getContext() {
        return appContext;
    }

    public int getCreditBalance() {
        return creditBalance;
    }

    public Date getCreditBalanceRequested() {
        return creditBalanceRequested;
    }

    public Date getCreditBalanceUpdated() {
        return creditBalanceUpdated;
    }

    public ConnectDevice getCurrentDevice() {
        return currentDevice;
    }

    public String getHardwareIdentifier() {
        return hardwareIdentifier;
    }

    public R7ConnectionState getState() {
        return connectionState;
    }

    public String getVersion() {
        return "1.3.3";
    }

    /**
     * Six bytes: the low 40 bits of macAddress big-endian, then the low byte of applicationId. For
     * example, macAddress 0x0102030405 and app 7 give 01 02 03 04 05 07.
     */
    public byte[] identifier() {
        byte[] data = new byte[6];
        data[0] = (byte) ((macAddress >> 32) & 0xFF);
        data[1] = (byte) ((macAddress >> 24) & 0xFF);
        data[2] = (byte) ((macAddress >> 16) & 0xFF);
        data[3] = (byte) ((macAddress >> 8) & 0xFF);
        data[4] = (byte) ((macAddress >> 0) & 0xFF);
        data[5] = (byte) applicationId;
        return data;
    }

    /**
     * True when the system reports an active, connected network. This decides between server and
     * satellite routes in activate.
     */
    public Boolean internetConnectionAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    public Boolean isActivated() {
        return activationState == R7ActivationState.R7ActivationStateActivated;
    }

    public Boolean isBluetoothReady() {
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Board codes 0 to 2 count as attached. Code 3 is the "Not Installed" case of
     * commsVersionAttached.
     */
    public Boolean isCommsAttached() {
        if (DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeCommsBoard)) {
            boolean hasCommsCharacteristic = commsCharacteristic != null;
            if (hasCommsCharacteristic) {
                byte[] value = commsCharacteristic.getValue();
                boolean hasValue = value != null;

                if (hasValue & value.length > 0) {
                    // Check to see which version its installed
                    int version = (value[0] & 0x06) >> 1;
                    return version == 0 || version == 1 || version == 2;
                }
            }
        }

        return false;
    }

    public Boolean isConnected() {
        return connectionState == R7ConnectionState.R7ConnectionStateConnected;
    }

    public Boolean isCreditAvailable() {
        return creditBalance > 0;
    }

    /**
     * Bit 0 of the first comms byte. Unlike isCommsAttached, this does not check the comms-board
     * capability.
     */
    public Boolean isGprsAttached() {
        if (commsCharacteristic != null) {

            byte[] value = commsCharacteristic.getValue();
            return value != null && (value[0] & 0x01) == 0x01;
        }

        return false;
    }

    /**
     * isLocked and isUnlocked are not opposites. A lock state other than Locked and Unlocked makes
     * both false, so updateGprsConfig, which needs Unlocked, is stricter than commands that only
     * need !isLocked().
     */
    public Boolean isLocked() {
        return lockState == R7LockState.R7LockStateLocked;
    }

    public Boolean isMessagingReady() {
        return isConnected() && isActivated();
    }

    public Boolean isUnlocked() {
        return lockState == R7LockState.R7LockStateUnlocked;
    }

    /**
     * Throws unconditionally after logging.
     */
    public void notifyCharacteristic(UUID characteristic, boolean notify) {
        Log.w(LOG_TAG, "ANDROID HAS LIMITED NOTIFICATION ABILITY!");
        throw new RuntimeException();
    }

    /**
     * Header: a two-byte big-endian length, a command byte, a five-byte target, a signed app byte
     * and a two-byte message id, 11 bytes in all, followed by the payload. The header is read
     * before the try block, so a frame under 11 bytes throws out of this method.
     */
    public void processCommand(byte[] message) {
        if (message != null && message.length > 0) {
            ByteBuffer buffer = ByteBuffer.wrap(message);
            int length = buffer.getShort();
            byte command = buffer.get();

            long target = 0;
            target |= (buffer.get() & 0xFF);
            target <<= 8;
            target |= (buffer.get() & 0xFF);
            target <<= 8;
            target |= (buffer.get() & 0xFF);
            target <<= 8;
            target |= (buffer.get() & 0xFF);
            target <<= 8;
            target |= (buffer.get() & 0xFF);

            short appIdent = (short) buffer.get();
            short msgId = buffer.getShort();

            // Accepted when addressed to this endpoint on this app or on slot 0, or on slot -1 for
            // any target. Everything else is only logged.
            if ((target == macAddress && (appIdent == applicationId || appIdent == 0)) || appIdent == -1) {
                try {
                    // The command byte indexes R7CommandType by ordinal. A negative or too-large
                    // value throws and is caught below.
                    R7CommandType type = R7CommandType.values()[command];

                    // On slot 0 the length field excludes its own two bytes. For example, length
                    // 14 means a 16-byte frame and a 5-byte payload from byte 11.
                    if (appIdent == 0) {
                        length += 2;
                        byte[] data = new byte[length - 11];
                        System.arraycopy(message, 11, data, 0, data.length);
                        handleGetNextMessageResponse(msgId, type, data);
                    } else if (appIdent == -1) {
                        if (length >= 12) {
                            byte[] data = new byte[length - 11];
                            System.arraycopy(message, 11, data, 0, data.length);
                            handleMessagingResponse(msgId, type, data);
                        } else {
                            handleMessagingResponse(msgId, type, new byte[0]);
                        }
                    } else {
                        byte[] data = message.clone();

                        // These types carry their payload from byte 9, where the message id would
                        // sit. msgId is therefore zeroed, and the two id bytes belong to the
                        // payload: length 14 gives 5 bytes from byte 9.
                        if (type == R7CommandType.R7CommandTypeGetGprsConfig || type == R7CommandType.R7CommandTypeGetLogListing || type == R7CommandType.R7CommandTypeGetLogIndex || type == R7CommandType.R7CommandTypeGetLogSegment || type == R7CommandType.R7CommandTypeTrackerStatus) {
                            length += 2;
                            data = new byte[length - 9 - 2];
                            System.arraycopy(message, 9, data, 0, data.length);
                            msgId = 0;
                        } else {
                            // Other types take length - 11 bytes from byte 11: length 14 gives 3.
                            // With length under 12, the handler receives a copy of the whole
                            // frame, header included.
                            if (length >= 12) {
                                length += 2;
                                data = new byte[length - 11 - 2];
                                System.arraycopy(message, 11, data, 0, data.length);
                            }
                        }

                        handleCommandResponse(msgId, type, data);
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Error with processCommand");
                    e.printStackTrace();
                }
            } else {
                Log.w(LOG_TAG, "TCINFM - " + appIdent + " on " + target + " [ID: " + applicationId + " on " + macAddress + "]");
            }
        } else {
            Log.e(LOG_TAG, "NO MSG");
        }
    }

    /**
     * Does nothing, without notice, unless connected and online. Only the last eight characters of
     * a longer firmware version are sent, so "abcdefghij12345678" becomes "12345678". Shorter
     * versions leave it null.
     */
    public void provision() {
        if (isConnected() && internetConnectionAvailable()) {
            String firmwareVersion = null;
            if (currentDevice != null && currentDevice.getVersion().length() > 8) {
                firmwareVersion = currentDevice.getVersion().substring(currentDevice.getVersion().length() - 8, currentDevice.getVersion().length());
            }

            String serviceUrl = backendUrl("https://service.example/Connect/FactorySetup?");
            Uri builtUri = Uri.parse(serviceUrl).buildUpon()
                    .appendQueryParameter("imei", hardwareIdentifier)
                    .appendQueryParameter("version", firmwareVersion)
                    .build();

            serviceUrl = builtUri.toString();

            RequestManager.getInstance(appContext).createJsonRequest(serviceUrl, new ProvisionSuccess(this), new ProvisionFailure(this));
        }
    }

    /**
     * Refusal is silent here, unlike most requests, which report not-connected.
     */
    public void raiseGenericAlert(R7CommandGenericAlertType genericAlertType, boolean sos) {
        if (isConnected() && !isLocked()) {
            dispatchEvent(new GenericAlertPacket(macAddress, applicationId, genericAlertType, sos));
        }
    }

    /**
     * True only while connected with a raw-messaging value whose first byte is 0x01.
     */
    public Boolean rawMessagingAvailable() {
        if (isConnected()) {
            if (rawMessagingCharacteristic != null) {
                byte[] rawMessagingData = rawMessagingCharacteristic.getValue();
                return rawMessagingData != null && rawMessagingData[0] == 0x01;
            }
        }

        return false;
    }

    public void requestAlert() {
        if (isConnected() && !isLocked()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestTypeSendAlert));
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Also reads the power-status characteristic when the device has one, alongside the battery
     * action request.
     */
    public void requestBatteryStatus() {
        if (isConnected()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestTypeBatteryUpdate));

            if (powerStatusCharacteristic != null) {
                gattWriter.read(powerStatusCharacteristic);
            }
        } else {
            notifyNotConnected();
        }
    }

    public void requestBeep() {
        if (isConnected()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestBeep));
        } else {
            notifyNotConnected();
        }
    }

    public void requestBrand() {
        if (isConnected() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeBranding)) {
            dispatchEvent(new BrandPacket(macAddress, applicationId));
        } else {
            notifyNotConnected();
        }
    }

    public void requestCancelAlertMode() {
        if (isConnected() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeCancelAlertMode)) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestCancelAlertMode));
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Custom UUIDs are read directly if discovered, and an undiscovered one returns without
     * notice. Standard-form UUIDs become a GetParameter request using their low 16 bits. Not
     * connected, or a standard UUID without the get/set capability, reports not-connected.
     */
    public void requestCharacteristic(UUID characteristic) {
        if (connectionState == R7ConnectionState.R7ConnectionStateConnected) {
            if (!isStandardUuid(characteristic)) {
                for (BluetoothGattCharacteristic c : discoveredCharacteristics) {
                    if (c.getUuid().equals(characteristic)) {
                        gattWriter.read(c);
                        return;
                    }
                }
                return;
            } else if (DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeGetSetParameters)) {
                short attributeId = shortIdFromUuid(characteristic);
                requestParameter(attributeId);
                return;
            }
        }

        notifyNotConnected();
    }

    /**
     * Only while Activated. The stored activation identifier is the key, and the answer goes to
     * CreditBalanceResponse with no error listener.
     */
    public void requestCreditBalanceIp() {
        if (isActivated()) {
            String serviceUrl = backendUrl("https://service.example/Connect/Credit?");
            Uri builtUri = Uri.parse(serviceUrl).buildUpon()
                    .appendQueryParameter("key", String.valueOf(activationIdentifier))
                    .appendQueryParameter("mac", String.valueOf(macAddress))
                    .appendQueryParameter("v", "1.3.3")
                    .appendQueryParameter("o", Build.VERSION.RELEASE)
                    .build();

            serviceUrl = builtUri.toString();
            CreditBalanceResponse creditResponse = new CreditBalanceResponse(this);
            RequestManager.getInstance(appContext).createJsonRequest(serviceUrl, creditResponse, null);
        }
    }

    /**
     * At most one request per four hours: 1*3600*4*1000 = 14,400,000 ms after the previous one. It
     * returns whether a packet was sent and keeps its id in creditRequestId.
     */
    public boolean requestCreditBalanceSatellite() {
        if (isConnected() && isActivated() && (satelliteCreditRequested == null || new Date().after(new Date(satelliteCreditRequested.getTime() + (1 * 3600 * 4 * 1000))))) {
            satelliteCreditRequested = new Date();
            creditRequestId = generateMessageId();
            dispatchEvent(new SatelliteCreditPacket(macAddress, applicationId, creditRequestId));
            return true;
        }
        return false;
    }

    /**
     * Zero and negative amounts are ignored, so this path can only lower the balance.
     */
    public void requestCreditDeduction(int depletion) {
        if (depletion > 0) {
            deductCredits(depletion);
        }
    }

    public void requestCurrentGpsPosition() {
        if (isConnected()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestPositionUpdate));
        } else {
            notifyNotConnected();
        }
    }

    public void requestGeofenceCentre() {
        if (isConnected() && !isLocked() && DeviceCapabilityChecker.isCapabilitySupported(getCurrentDevice(), DeviceCapabilityType.DeviceCapabilityTypeGeofence)) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestGeofenceCentre));
        } else {
            notifyNotConnected();
        }
    }

    public void requestGprsConfig() {
        if (isConnected() && isGprsAttached() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeGprsConfig)) {
            dispatchEvent(new GprsConfigRequestPacket(macAddress, applicationId));
        } else {
            notifyNotConnected();
        }
    }

    public void requestGprsStatus() {
        if (isConnected() && isGprsAttached()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestGprsUpdate));
        } else {
            notifyNotConnected();
        }
    }

    public void requestInstall() {
        if (isConnected() && canUpdateFirmware()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestTypeInstallUpdates));
        } else {
            notifyNotConnected();
        }
    }

    public void requestLastKnownGpsPosition() {
        if (isConnected()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestPositionUpdateLastKnown));
        } else {
            notifyNotConnected();
        }
    }

    public void requestLogIndex(String file) {
        if (isConnected() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeLogTransfer)) {
            dispatchEvent(new LogIndexRequestPacket(macAddress, applicationId, file));
        } else {
            notifyNotConnected();
        }
    }

    public void requestLogSegment(String file, Integer offset) {
        if (isConnected() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeLogTransfer)) {
            dispatchEvent(new LogSegmentRequestPacket(macAddress, applicationId, file, offset));
        } else {
            notifyNotConnected();
        }
    }

    public void requestLogs(Integer start, Integer end, Integer unused) {
        if (isConnected() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeLogTransfer)) {
            dispatchEvent(new LogsRequestPacket(macAddress, applicationId, start, end, unused));
        } else {
            notifyNotConnected();
        }
    }

    public void requestManual() {
        if (isConnected() && !isLocked()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestTypeSendManual));
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Polls the same three slots as requestInitialMessageStatus: framework, this app, and raw when
     * available.
     */
    public void requestNextMessage() {
        if (isConnected()) {
            dispatchEvent(new NextMessagePacket(macAddress, (short) 0));
            dispatchEvent(new NextMessagePacket(macAddress, applicationId));
            if (rawMessagingAvailable()) {
                dispatchEvent(new NextMessagePacket(0xFFFFFFFFFFL, (short) -1));
            }

        } else {
            notifyNotConnected();
        }
    }

    /**
     * Charges one credit without checking the balance first. deductCredits floors the result at
     * zero.
     */
    public void requestSatelliteMessageCheck() {
        if (isConnected()) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestTypeMailboxCheck));
            requestCreditDeduction(1);
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Needs at least one credit, and a refusal for lack of credit is reported as not-connected.
     */
    public void requestSatelliteUserMessageCheck() {
        if (isConnected() && hasCreditAtLeast(1)) {
            dispatchEvent(new SatelliteCreditPacket(macAddress, applicationId, generateMessageId()));
            requestCreditDeduction(1);
        } else {
            notifyNotConnected();
        }
    }

    public void requestSelfTest() {
        if (isConnected() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeSelfTest)) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestSelfTest));
        } else {
            notifyNotConnected();
        }
    }

    public void requestSerialDump() {
        if (isConnected() && isCommsAttached() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeSerialDump)) {
            dispatchEvent(new SerialDumpPacket(macAddress, applicationId));
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Order matters: disconnect runs while macAddress and applicationId are unchanged, so
     * clearActivation removes the keys of the same device and app.
     */
    public void reset() {
        disconnect();
        clearStoredMac();
        clearActivation();
    }

    public short sendMessageWithData(byte[] message) {
        return sendMessageWithDataAndIdentifier(message, generateMessageId());
    }

    /**
     * Messages of more than 332 bytes are refused. The cost is one credit per started 50 bytes, or
     * 0 for application ids 99 and 20. The identifier is returned in every case so callers can
     * match later notices.
     */
    public short sendMessageWithDataAndIdentifier(byte[] message, short identifier) {
        if (message.length <= 332) {
            if (isMessagingReady()) {
                int creditDepletion = creditsForMessageWithData(message);
                if (applicationId == 99 || applicationId == 20) {
                    creditDepletion = 0;
                }

                // The cost must be strictly below the balance. A 120-byte message costs 3, so
                // balance 3 refuses it and balance 4 sends it, leaving 1. Even cost 0 needs a
                // positive balance.
                if (creditDepletion < creditBalance) {
                    boolean alignMessage = DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeMessageAlignment);
                    SendMessagePacket msgPacket = new SendMessagePacket(macAddress, applicationId, identifier, message, alignMessage);
                    dispatchEvent(msgPacket);
                    deductCredits(creditDepletion);
                } else if (messagingDelegate != null && messagingDelegate.get() != null) {
                    mainHandler.post(new NotifyNoCredits(this, identifier));
                }
            } else {
                notifyNotConnected();
            }
        } else if (messagingDelegate != null && messagingDelegate.get() != null) {
            mainHandler.post(new NotifyMessageTooLarge(this, identifier));
        }

        return identifier;
    }

    public short sendMessageWithString(String message) {
        return sendMessageWithData(message.getBytes(Charsets.ISO_8859_1));
    }

    public short sendRawMessageWithData(byte[] message) {
        return sendRawMessageWithDataAndIdentifier(message, generateMessageId());
    }

    /**
     * Needs the raw-commands capability and raw messaging enabled, and allows up to 338 bytes. No
     * credit is charged, and the packet carries no endpoint or app id.
     */
    public short sendRawMessageWithDataAndIdentifier(byte[] message, short identifier) {
        if (DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeRawCommands) && rawMessagingAvailable()) {
            if (message.length <= 338) {
                if (isConnected()) {
                    dispatchEvent(new RawMessagePacket(identifier, message));
                } else {
                    notifyNotConnected();
                }
            } else if (messagingDelegate != null && messagingDelegate.get() != null) {
                mainHandler.post(new NotifyRawTooLarge(this, identifier));
            }
        } else {
            if (messagingDelegate != null && messagingDelegate.get() != null) {
                mainHandler.post(new NotifyRawUnavailable(this, identifier));
            }
        }
        return identifier;
    }

    public void startDiscovery() {
        startDiscoveryAdvanced(false);
    }

    /**
     * Sets Discovering and clears earlier results before the scan starts, so the callback only
     * adds devices from this scan.
     */
    public void startDiscoveryAdvanced(Boolean advanced) {
        discoveryAdvanced = advanced;
        setConnectionState(R7ConnectionState.R7ConnectionStateDiscovering);
        discoveredDevices.clear();
        bluetoothAdapter.startLeScan(scanCallback);
    }

    /**
     * After stopping, the state is Ready if the adapter is on, otherwise Idle. connect relies on
     * this before issuing its request.
     */
    public void stopDiscovery() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(scanCallback);
        }

        setConnectionState(bluetoothAdapter != null && bluetoothAdapter.isEnabled() ? R7ConnectionState.R7ConnectionStateReady : R7ConnectionState.R7ConnectionStateIdle);
    }

    public void toggleWatchState() {
        if (isConnected() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeWatchMe)) {
            dispatchEvent(new ActionRequestPacket(macAddress, applicationId, R7CommandActionRequestType.R7CommandActionRequestTypeToggleWatchState));
        } else {
            notifyNotConnected();
        }
    }

    /**
     * At TRIM_MEMORY_UI_HIDDEN or higher levels the link is dropped, unless the usage timeout has
     * been disabled.
     */
    public void trimMemory(int memoryLevel) {
        if (memoryLevel >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            if (!usageTimeoutDisabled) {
                disconnect();
            }
        }
    }

    /**
     * Unlocking sends the change-PIN command with the same PIN as old and new value. It is silent
     * when not connected.
     */
    public void unlock(short pinCode) {
        if (isConnected()) {
            dispatchEvent(new ChangePinPacket(macAddress, applicationId, pinCode, pinCode));
        }
    }

    /**
     * Mirrors requestCharacteristic: standard-form UUIDs become a SetParameter packet with their
     * low 16 bits as attribute id, without a capability check. Custom UUIDs are written directly
     * when discovered and otherwise logged.
     */
    public void updateCharacteristic(UUID characteristic, byte[] data) {
        if (connectionState == R7ConnectionState.R7ConnectionStateConnected) {
            if (isStandardUuid(characteristic)) {
                short attributeId = shortIdFromUuid(characteristic);
                dispatchEvent(new SetParameterPacket(macAddress, applicationId, attributeId, data));
            } else {
                BluetoothGattCharacteristic c = findCharacteristic(characteristic);
                if (c != null) {
                    gattWriter.write(c, data);
                } else {
                    Log.w(LOG_TAG, "Unknown Characteristic " + characteristic);
                }
            }
        } else {
            notifyNotConnected();
        }
    }

    /**
     * Needs the lock state to be exactly Unlocked, besides an attached GPRS board and the
     * GPRS-config capability.
     */
    public void updateGprsConfig(int configKey, byte[] configValue) {
        if (isConnected() && isGprsAttached() && isUnlocked() && DeviceCapabilityChecker.isCapabilitySupported(currentDevice, DeviceCapabilityType.DeviceCapabilityTypeGprsConfig)) {
            dispatchEvent(new SetGprsConfigPacket(macAddress, applicationId, configKey, configValue));
        } else {
            notifyNotConnected();
        }
    }

    // Accessors for the runnables and listeners of package unnamed, which act on this comms.

    public static GattWriter getWriterOf(ConnectComms comms) {
        return comms.gattWriter;
    }

    public static void setWriterOf(ConnectComms comms, GattWriter value) {
        comms.gattWriter = value;
    }

    public static CommandQueue getCommandQueueOf(ConnectComms comms) {
        return comms.commandQueue;
    }

    /**
     * Sends the next queued packet without looking at the pending flag, unlike tryFlushQueueOf.
     */
    public static void drainCommandQueue(ConnectComms comms) {
        comms.sendNextQueuedCommand();
    }

    public static void tryFlushQueueOf(ConnectComms comms) {
        comms.tryFlushQueue();
    }

    public static void requestCharacteristicsOf(ConnectComms comms, byte[] message) {
        comms.requestCharacteristicsFor(message);
    }

    /**
     * Entry point for characteristic values from the GATT callback. Everything then follows the
     * branches of onCharacteristicChanged.
     */
    public static void onCharacteristicChangedOf(ConnectComms comms, BluetoothGattCharacteristic characteristic, byte[] value) {
        comms.onCharacteristicChanged(characteristic, value);
    }

    public static void setNameOf(ConnectComms comms, String value) {
        comms.deviceName = value;
    }

    public static ArrayList<BluetoothDevice> getDiscoveredDevicesOf(ConnectComms comms) {
        return comms.discoveredDevices;
    }

    public static boolean isDiscoveryAdvancedOf(ConnectComms comms) {
        return comms.discoveryAdvanced;
    }

    public static ArrayList<BluetoothGattCharacteristic> getDiscoveredCharacteristicsOf(ConnectComms comms) {
        return comms.discoveredCharacteristics;
    }

    public static BluetoothGattCharacteristic getReceiveCharacteristicOf(ConnectComms comms) {
        return comms.receiveCharacteristic;
    }

    public static void setReceiveCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.receiveCharacteristic = value;
    }

    public static BluetoothGattCharacteristic getOutboxCharacteristicOf(ConnectComms comms) {
        return comms.outboxCharacteristic;
    }

    public static void setOutboxCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.outboxCharacteristic = value;
    }

    public static BluetoothGattCharacteristic getChangedAttributeCharacteristicOf(ConnectComms comms) {
        return comms.changedAttributeCharacteristic;
    }

    public static void setChangedAttributeCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.changedAttributeCharacteristic = value;
    }

    public static BluetoothGattCharacteristic getMessageCharacteristicOf(ConnectComms comms) {
        return comms.messageCharacteristic;
    }

    public static void setMessageCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.messageCharacteristic = value;
    }

    public static void setLockCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.lockCharacteristic = value;
    }

    public static void setLocationCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.locationCharacteristic = value;
    }

    public static BluetoothGattCharacteristic getFirmwareCharacteristicOf(ConnectComms comms) {
        return comms.firmwareCharacteristic;
    }

    public static void setFirmwareCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.firmwareCharacteristic = value;
    }

    public static void setNameCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.nameCharacteristic = value;
    }

    public static void setBleVersionCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.bleVersionCharacteristic = value;
    }

    public static BluetoothGattCharacteristic getWriteCharacteristicOf(ConnectComms comms) {
        return comms.writeCharacteristic;
    }

    public static void setWriteCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.writeCharacteristic = value;
    }

    public static void setImeiCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.imeiCharacteristic = value;
    }

    public static void setBatteryCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.batteryCharacteristic = value;
    }

    public static void setPowerStatusCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.powerStatusCharacteristic = value;
    }

    public static BluetoothGattCharacteristic getRawMessagingCharacteristicOf(ConnectComms comms) {
        return comms.rawMessagingCharacteristic;
    }

    public static void setRawMessagingCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.rawMessagingCharacteristic = value;
    }

    public static BluetoothGattCharacteristic getCommsCharacteristicOf(ConnectComms comms) {
        return comms.commsCharacteristic;
    }

    public static void setCommsCharacteristicOf(ConnectComms comms, BluetoothGattCharacteristic value) {
        comms.commsCharacteristic = value;
    }

    public static long generateRandomMacOf(ConnectComms comms) {
        return comms.generateRandomMac();
    }

    public static void setMacAddressOf(ConnectComms comms, long value) {
        comms.macAddress = value;
    }

    public static BleGattHandler getScanCallbackOf(ConnectComms comms) {
        return comms.scanCallback;
    }

    public static boolean refreshGattCacheOf(ConnectComms comms, BluetoothGatt gatt) {
        return comms.refreshGattCache(gatt);
    }

    public static void setBluetoothDeviceOf(ConnectComms comms, BluetoothDevice value) {
        comms.bluetoothDevice = value;
    }

    public static BluetoothGatt getBluetoothGattOf(ConnectComms comms) {
        return comms.bluetoothGatt;
    }

    public static void setBluetoothGattOf(ConnectComms comms, BluetoothGatt value) {
        comms.bluetoothGatt = value;
    }

    public static void scheduleKeepAliveOf(ConnectComms comms) {
        comms.scheduleKeepAlive(true);
    }

    /**
     * Clears only the in-memory id. The stored message-id key keeps its value until the next save
     * or clearActivation.
     */
    public static void clearPendingMessageOf(ConnectComms comms) {
        comms.pendingMessageId = 0;
    }

    /**
     * Always stores message id 0, so saving through this path also ends any pending activation
     * wait.
     */
    public static void saveActivationStateOf(ConnectComms comms, R7ActivationState state, String identifier, String account) {
        comms.saveActivationState(state, identifier, account, 0);
    }

    public static void updateCreditBalanceOf(ConnectComms comms, int credits) {
        comms.updateCreditBalance(credits);
    }

    public static void sendBinaryCommandOf(ConnectComms comms, byte[] message) {
        comms.sendBinaryCommand(message);
    }

    public static void sendDeleteMessageOf(ConnectComms comms, short sequence) {
        comms.sendDeleteMessage(sequence);
    }
}
