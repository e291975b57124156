/*
 * Routes persistence work for a fixed set of twenty model classes to the static helpers of each
 * class's proxy, serving as the RealmProxyMediator for this module. A fixed registry set answers
 * which classes exist. Every other entry point compares the incoming Class with those classes
 * through a chain of equals tests and forwards the call to the matching proxy: schema description,
 * column lookup, proxy construction, copy, insert, insert-or-update, JSON parsing and detached
 * copies. Methods that receive an object rather than a Class first recover the model class, taking
 * the superclass when the object is already a proxy. Unlisted classes end in the exception built
 * by the inherited getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every dispatch chain below tests the same twenty classes in the same order. Adding a model
 * therefore means adding it to MODEL_CLASSES, to the schema map and to each chain; otherwise calls
 * for that class end in the missing-proxy exception, or it is left out of the registry and the
 * schema map.
 */
@RealmModule
@SuppressWarnings("all")
class SensaMessagingDbModuleMediator extends RealmProxyMediator {
    /**
     * Registry of every model class this mediator can serve. It is built once in the static
     * initializer and returned as is by getModelClasses, so every caller shares one instance that
     * cannot be changed through the returned reference.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 20 gives a table of 32 buckets under the default 0.75 load
        // factor, so the resize threshold is 24 and the twenty additions below never force a
        // rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(20);
        // A HashSet keeps no order, so the order of these additions has no effect on iteration
        // over the registry; the dispatch chains elsewhere use their own fixed order, independent
        // of this set.
        modelClasses.add(com.cc.sensamessaging.data.model.Message.class);
        modelClasses.add(com.cc.sensamessaging.data.model.TeamConversation.class);
        modelClasses.add(com.cc.sensamessaging.data.model.MessageAck.class);
        modelClasses.add(com.cc.sensamessaging.data.model.GeoPolygon.class);
        modelClasses.add(com.cc.sensamessaging.data.model.AlertArea.class);
        modelClasses.add(com.cc.sensamessaging.data.model.ParkMetadata.class);
        modelClasses.add(com.cc.sensamessaging.data.model.TeamMessage.class);
        modelClasses.add(com.cc.sensamessaging.data.model.MessageParkViolation.class);
        modelClasses.add(com.cc.sensamessaging.data.model.MessageAlert.class);
        modelClasses.add(com.cc.sensamessaging.data.model.ObservationChat.class);
        modelClasses.add(com.cc.sensamessaging.data.model.Icon.class);
        modelClasses.add(com.cc.sensamessaging.data.model.MessageSos.class);
        modelClasses.add(com.cc.sensamessaging.data.model.GeoPoint.class);
        modelClasses.add(com.cc.sensamessaging.data.model.MessageObservation.class);
        modelClasses.add(com.cc.sensamessaging.data.model.Conversation.class);
        modelClasses.add(com.cc.sensamessaging.data.model.MessageTraffic.class);
        modelClasses.add(com.cc.sensamessaging.data.model.UserData.class);
        modelClasses.add(com.cc.sensamessaging.data.model.UserPicture.class);
        modelClasses.add(com.cc.sensamessaging.data.model.Member.class);
        // SatelliteRental is also the last branch in each dispatch chain, so requests for it run
        // through nineteen failed equals tests before matching.
        modelClasses.add(com.cc.sensamessaging.data.model.SatelliteRental.class);
        // Only the unmodifiable view is kept, and the local modelClasses reference ends with the
        // initializer, so no code path holds a handle that could add or remove classes later; add
        // or remove on the view throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema description its
     * proxy reports from getExpectedObjectSchemaInfo. The caller gets a new mutable HashMap each
     * time, so changes it makes do not carry over to the next call. Its keys match the twenty
     * classes in MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // This uses the same sizing as the class set: capacity 20 becomes 32 buckets with a
        // threshold of 24, so all twenty puts fit without the table growing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(20);
        // Each value comes from a static method on the matching proxy class, so the schema for a
        // model is defined next to its proxy and only gathered here.
        infoMap.put(com.cc.sensamessaging.data.model.Message.class, com_cc_sensamessaging_data_model_MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.TeamConversation.class, com_cc_sensamessaging_data_model_TeamConversationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.MessageAck.class, com_cc_sensamessaging_data_model_MessageAckRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.GeoPolygon.class, com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.AlertArea.class, com_cc_sensamessaging_data_model_AlertAreaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.ParkMetadata.class, com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.TeamMessage.class, com_cc_sensamessaging_data_model_TeamMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.MessageParkViolation.class, com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.MessageAlert.class, com_cc_sensamessaging_data_model_MessageAlertRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.ObservationChat.class, com_cc_sensamessaging_data_model_ObservationChatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.Icon.class, com_cc_sensamessaging_data_model_IconRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.MessageSos.class, com_cc_sensamessaging_data_model_MessageSosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.GeoPoint.class, com_cc_sensamessaging_data_model_GeoPointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.MessageObservation.class, com_cc_sensamessaging_data_model_MessageObservationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.Conversation.class, com_cc_sensamessaging_data_model_ConversationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.MessageTraffic.class, com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.UserData.class, com_cc_sensamessaging_data_model_UserDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.UserPicture.class, com_cc_sensamessaging_data_model_UserPictureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.Member.class, com_cc_sensamessaging_data_model_MemberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensamessaging.data.model.SatelliteRental.class, com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.getExpectedObjectSchemaInfo());
        // Twenty distinct keys are put, so no put replaces an earlier one and the returned map
        // holds exactly twenty entries.
        return infoMap;
    }

    /**
     * Returns the column-index holder for one model by handing the shared OsSchemaInfo to that
     * model's proxy. The test is exact Class equality, so a proxy class or a subclass of a model
     * matches no branch and ends in the missing-proxy exception. Callers must pass the plain model
     * class.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass guard runs before any equals test, so any failure it raises
        // appears ahead of the lookups below.
        checkClass(clazz);

        // Branches are tested top to bottom. For Message the first test matches at once; for
        // SatelliteRental nineteen tests fail before the twentieth matches, so the cost grows with
        // a class's position in the chain.
        if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
            // The same schemaInfo object is passed through untouched; each proxy reads its own
            // description from it.
            return com_cc_sensamessaging_data_model_MessageRealmProxy.createColumnInfo(schemaInfo);
        }
        // Each branch returns directly, so once one matches the later tests are never evaluated
        // and no else is needed.
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
            return com_cc_sensamessaging_data_model_TeamConversationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
            return com_cc_sensamessaging_data_model_MessageAckRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
            return com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
            return com_cc_sensamessaging_data_model_AlertAreaRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
            return com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
            return com_cc_sensamessaging_data_model_TeamMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
            return com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
            return com_cc_sensamessaging_data_model_MessageAlertRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
            return com_cc_sensamessaging_data_model_ObservationChatRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
            return com_cc_sensamessaging_data_model_IconRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
            return com_cc_sensamessaging_data_model_MessageSosRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
            return com_cc_sensamessaging_data_model_GeoPointRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
            return com_cc_sensamessaging_data_model_MessageObservationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
            return com_cc_sensamessaging_data_model_ConversationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
            return com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
            return com_cc_sensamessaging_data_model_UserDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
            return com_cc_sensamessaging_data_model_UserPictureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
            return com_cc_sensamessaging_data_model_MemberRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
            return com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the twenty classes, for example a model from
        // another module or a proxy class. The exception object is built by the inherited helper
        // and thrown here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps each model class to a string literal equal to its simple class name, without
     * reflection. For example, Message gives "Message" and MessageParkViolation gives
     * "MessageParkViolation". The literals are fixed text, so a renamed model class keeps the old
     * string here until this branch is edited to match.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The guard runs before the chain here as well, so its outcome comes before any string is
        // returned.
        checkClass(clazz);

        if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
            return "Message";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
            return "TeamConversation";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
            return "MessageAck";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
            return "GeoPolygon";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
            return "AlertArea";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
            return "ParkMetadata";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
            return "TeamMessage";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
            return "MessageParkViolation";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
            return "MessageAlert";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
            return "ObservationChat";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
            return "Icon";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
            return "MessageSos";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
            return "GeoPoint";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
            return "MessageObservation";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
            return "Conversation";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
            return "MessageTraffic";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
            return "UserData";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
            return "UserPicture";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
            return "Member";
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
            return "SatelliteRental";
        }
        // An unlisted class gets no name and no default string; the missing-proxy exception is
        // thrown instead, as in createColumnInfo.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds an empty proxy for clazz and binds it to an existing row. The binding data goes to no
     * constructor argument. It is placed in the object context from BaseRealm before the proxy is
     * created and removed in the finally block, so it is present in the context only while the
     * proxy is being built. The context holds acceptDefaultValue and excludeFields alongside the
     * realm, row and column info.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try, so if fetching it fails, the finally block never
        // runs and there is nothing to clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast here. A value of any other type raises
            // ClassCastException inside the try, and the finally still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after set, so even when the guard throws, the context has already
            // been filled, and the finally block empties it again.
            checkClass(clazz);

            if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
                // clazz.cast checks the new proxy against the requested type at run time and
                // returns it as E without an unchecked cast. It succeeds because the proxy is a
                // subclass of its model, the same relation the superclass lookups in copyOrUpdate
                // and createDetachedCopy rely on.
                return clazz.cast(new com_cc_sensamessaging_data_model_MessageRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_TeamConversationRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_MessageAckRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_GeoPolygonRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_AlertAreaRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_ParkMetadataRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_TeamMessageRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_MessageAlertRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_ObservationChatRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_IconRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_MessageSosRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_GeoPointRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_MessageObservationRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_ConversationRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_MessageTrafficRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_UserDataRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_UserPictureRealmProxy());
            }
            if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_MemberRealmProxy());
            }
            // SatelliteRental reaches its constructor only after nineteen failed tests, all while
            // the context is already set; the context stays filled for every test.
            if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
                return clazz.cast(new com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy());
            }
            // Throwing from inside the try keeps the cleanup uniform: the finally block runs for
            // this exception just as it does for a normal return.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally means no row, realm, column info or excludeFields list from this
            // call stays in the context after the method returns or throws. Without it the next
            // reader of the context would find this call's data.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call. Its identity never changes, so callers may
     * compare or keep it, but any attempt to add or remove throws.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm through the proxy's static copyOrUpdate and returns the result, with
     * update telling the proxy whether an existing object may be updated. Unlike the Class-based
     * methods, no checkClass call is made; the class is recovered from the object itself.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For an object that is already a proxy, getClass gives the proxy class, whose superclass
        // is the model class; for a plain model instance getClass is already the model. For
        // example, a plain Member yields Member directly, and a Member proxy yields its proxy
        // class, whose superclass is Member. A null obj fails the instanceof test and then throws
        // NullPointerException at getClass.
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Dispatch follows the recovered clazz, so a managed proxy and a plain instance of the
        // same model both take this branch when they are Messages.
        if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
            // Column info is read from the realm's schema on each call and cast down to the
            // proxy's own ColumnInfo subtype, the parameter type its copyOrUpdate takes. A schema
            // entry of another subtype would raise ClassCastException here.
            com_cc_sensamessaging_data_model_MessageRealmProxy.MessageColumnInfo columnInfo = (com_cc_sensamessaging_data_model_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.Message.class);
            // update, cache and flags pass through unchanged. The cache map is keyed by source
            // RealmModel with RealmObjectProxy values and is the caller's own instance, so
            // anything the proxy records in it is visible to the caller afterward.
            return clazz.cast(com_cc_sensamessaging_data_model_MessageRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.Message) obj, update, cache, flags));
        }
        // Each branch repeats the same three steps for its model: look up typed column info, cast
        // obj to the model, delegate. Only the types differ.
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
            com_cc_sensamessaging_data_model_TeamConversationRealmProxy.TeamConversationColumnInfo columnInfo = (com_cc_sensamessaging_data_model_TeamConversationRealmProxy.TeamConversationColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.TeamConversation.class);
            return clazz.cast(com_cc_sensamessaging_data_model_TeamConversationRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.TeamConversation) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
            com_cc_sensamessaging_data_model_MessageAckRealmProxy.MessageAckColumnInfo columnInfo = (com_cc_sensamessaging_data_model_MessageAckRealmProxy.MessageAckColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.MessageAck.class);
            return clazz.cast(com_cc_sensamessaging_data_model_MessageAckRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.MessageAck) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
            com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.GeoPolygonColumnInfo columnInfo = (com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.GeoPolygonColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.GeoPolygon.class);
            return clazz.cast(com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.GeoPolygon) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
            com_cc_sensamessaging_data_model_AlertAreaRealmProxy.AlertAreaColumnInfo columnInfo = (com_cc_sensamessaging_data_model_AlertAreaRealmProxy.AlertAreaColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.AlertArea.class);
            return clazz.cast(com_cc_sensamessaging_data_model_AlertAreaRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.AlertArea) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
            com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.ParkMetadataColumnInfo columnInfo = (com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.ParkMetadataColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.ParkMetadata.class);
            return clazz.cast(com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.ParkMetadata) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
            com_cc_sensamessaging_data_model_TeamMessageRealmProxy.TeamMessageColumnInfo columnInfo = (com_cc_sensamessaging_data_model_TeamMessageRealmProxy.TeamMessageColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.TeamMessage.class);
            return clazz.cast(com_cc_sensamessaging_data_model_TeamMessageRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.TeamMessage) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
            com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.MessageParkViolationColumnInfo columnInfo = (com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.MessageParkViolationColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.MessageParkViolation.class);
            return clazz.cast(com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.MessageParkViolation) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
            com_cc_sensamessaging_data_model_MessageAlertRealmProxy.MessageAlertColumnInfo columnInfo = (com_cc_sensamessaging_data_model_MessageAlertRealmProxy.MessageAlertColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.MessageAlert.class);
            return clazz.cast(com_cc_sensamessaging_data_model_MessageAlertRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.MessageAlert) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
            com_cc_sensamessaging_data_model_ObservationChatRealmProxy.ObservationChatColumnInfo columnInfo = (com_cc_sensamessaging_data_model_ObservationChatRealmProxy.ObservationChatColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.ObservationChat.class);
            return clazz.cast(com_cc_sensamessaging_data_model_ObservationChatRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.ObservationChat) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
            com_cc_sensamessaging_data_model_IconRealmProxy.IconColumnInfo columnInfo = (com_cc_sensamessaging_data_model_IconRealmProxy.IconColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.Icon.class);
            return clazz.cast(com_cc_sensamessaging_data_model_IconRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.Icon) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
            com_cc_sensamessaging_data_model_MessageSosRealmProxy.MessageSosColumnInfo columnInfo = (com_cc_sensamessaging_data_model_MessageSosRealmProxy.MessageSosColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.MessageSos.class);
            return clazz.cast(com_cc_sensamessaging_data_model_MessageSosRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.MessageSos) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
            com_cc_sensamessaging_data_model_GeoPointRealmProxy.GeoPointColumnInfo columnInfo = (com_cc_sensamessaging_data_model_GeoPointRealmProxy.GeoPointColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.GeoPoint.class);
            return clazz.cast(com_cc_sensamessaging_data_model_GeoPointRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.GeoPoint) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
            com_cc_sensamessaging_data_model_MessageObservationRealmProxy.MessageObservationColumnInfo columnInfo = (com_cc_sensamessaging_data_model_MessageObservationRealmProxy.MessageObservationColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.MessageObservation.class);
            return clazz.cast(com_cc_sensamessaging_data_model_MessageObservationRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.MessageObservation) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
            com_cc_sensamessaging_data_model_ConversationRealmProxy.ConversationColumnInfo columnInfo = (com_cc_sensamessaging_data_model_ConversationRealmProxy.ConversationColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.Conversation.class);
            return clazz.cast(com_cc_sensamessaging_data_model_ConversationRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.Conversation) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
            com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.MessageTrafficColumnInfo columnInfo = (com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.MessageTrafficColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.MessageTraffic.class);
            return clazz.cast(com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.MessageTraffic) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
            com_cc_sensamessaging_data_model_UserDataRealmProxy.UserDataColumnInfo columnInfo = (com_cc_sensamessaging_data_model_UserDataRealmProxy.UserDataColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.UserData.class);
            return clazz.cast(com_cc_sensamessaging_data_model_UserDataRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.UserData) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
            com_cc_sensamessaging_data_model_UserPictureRealmProxy.UserPictureColumnInfo columnInfo = (com_cc_sensamessaging_data_model_UserPictureRealmProxy.UserPictureColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.UserPicture.class);
            return clazz.cast(com_cc_sensamessaging_data_model_UserPictureRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.UserPicture) obj, update, cache, flags));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
            com_cc_sensamessaging_data_model_MemberRealmProxy.MemberColumnInfo columnInfo = (com_cc_sensamessaging_data_model_MemberRealmProxy.MemberColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.Member.class);
            return clazz.cast(com_cc_sensamessaging_data_model_MemberRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.Member) obj, update, cache, flags));
        }
        // The last branch is reached only after every other model has been ruled out, with the
        // column info lookup done only once a branch matches.
        if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
            com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.SatelliteRentalColumnInfo columnInfo = (com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.SatelliteRentalColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensamessaging.data.model.SatelliteRental.class);
            return clazz.cast(com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensamessaging.data.model.SatelliteRental) obj, update, cache, flags));
        }
        // An object whose recovered class is not one of the twenty, such as an instance of some
        // other RealmModel implementation, reaches this throw without any write being made here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object into realm through the proxy's static insert and returns nothing, so no
     * managed object comes back. The cache maps objects to Long values and belongs to the caller;
     * it is passed on as is, so a caller that inserts several objects can reuse one map across
     * calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Class recovery matches copyOrUpdate. An else-if chain is used because nothing is
        // returned, and the final else throws for unlisted classes.
        Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // The cast to the model type is needed because the parameter is typed RealmModel, while
        // each proxy's insert takes its concrete model.
        if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
            com_cc_sensamessaging_data_model_MessageRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.Message) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
            com_cc_sensamessaging_data_model_TeamConversationRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.TeamConversation) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
            com_cc_sensamessaging_data_model_MessageAckRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageAck) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
            com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.GeoPolygon) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
            com_cc_sensamessaging_data_model_AlertAreaRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.AlertArea) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
            com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.ParkMetadata) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
            com_cc_sensamessaging_data_model_TeamMessageRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.TeamMessage) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
            com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageParkViolation) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
            com_cc_sensamessaging_data_model_MessageAlertRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageAlert) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
            com_cc_sensamessaging_data_model_ObservationChatRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.ObservationChat) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
            com_cc_sensamessaging_data_model_IconRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.Icon) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
            com_cc_sensamessaging_data_model_MessageSosRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageSos) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
            com_cc_sensamessaging_data_model_GeoPointRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.GeoPoint) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
            com_cc_sensamessaging_data_model_MessageObservationRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageObservation) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
            com_cc_sensamessaging_data_model_ConversationRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.Conversation) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
            com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageTraffic) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
            com_cc_sensamessaging_data_model_UserDataRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.UserData) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
            com_cc_sensamessaging_data_model_UserPictureRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.UserPicture) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
            com_cc_sensamessaging_data_model_MemberRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.Member) object, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
            com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.SatelliteRental) object, cache);
        } else {
            // An unlisted class throws before any proxy is called, so the realm and the cache are
            // left as they were.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that picks the proxy from the first element and then lets that proxy consume the
     * rest of the iterator. An empty collection does nothing: no class is checked, no proxy is
     * called and nothing is thrown. For example, with three Conversation objects the first goes
     * through the single-object insert, then the iterator, now at the second element, passes to
     * the Conversation proxy's iterator insert for the remaining two.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases, so the element taken by next() below is not seen again
        // by the bulk call. A null collection fails here with NullPointerException before any
        // cache is made.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object starts as null and is assigned only inside the hasNext branch, so nothing reads
        // it when the collection is empty.
        RealmModel object = null;
        // The cache is sized from objects.size() and one instance is shared by the first-element
        // call and the bulk call. For a collection of 50 the map starts with 64 buckets and a
        // threshold of 48, so it grows once only if more than 48 entries are recorded.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Later elements are never examined here; they all go to whichever proxy the first element
        // selected.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element goes through the same single-object insert used by insert(Realm,
            // RealmModel, Map), with the shared cache.
            if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
                com_cc_sensamessaging_data_model_MessageRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.Message) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
                com_cc_sensamessaging_data_model_TeamConversationRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.TeamConversation) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
                com_cc_sensamessaging_data_model_MessageAckRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageAck) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
                com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.GeoPolygon) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
                com_cc_sensamessaging_data_model_AlertAreaRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.AlertArea) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
                com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.ParkMetadata) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
                com_cc_sensamessaging_data_model_TeamMessageRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.TeamMessage) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
                com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageParkViolation) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
                com_cc_sensamessaging_data_model_MessageAlertRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageAlert) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
                com_cc_sensamessaging_data_model_ObservationChatRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.ObservationChat) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
                com_cc_sensamessaging_data_model_IconRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.Icon) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
                com_cc_sensamessaging_data_model_MessageSosRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageSos) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
                com_cc_sensamessaging_data_model_GeoPointRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.GeoPoint) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
                com_cc_sensamessaging_data_model_MessageObservationRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageObservation) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
                com_cc_sensamessaging_data_model_ConversationRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.Conversation) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
                com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.MessageTraffic) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
                com_cc_sensamessaging_data_model_UserDataRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.UserData) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
                com_cc_sensamessaging_data_model_UserPictureRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.UserPicture) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
                com_cc_sensamessaging_data_model_MemberRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.Member) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
                com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.insert(realm, (com.cc.sensamessaging.data.model.SatelliteRental) object, cache);
            } else {
                // With an unlisted first element this throws before the bulk phase, so no element
                // of the collection is written by this method.
                throw getMissingProxyClassException(clazz);
            }
            // After next() the iterator points at the second element. For a one-element collection
            // hasNext is false and the bulk phase is skipped entirely.
            if (iterator.hasNext()) {
                // This second chain tests the same clazz again to reach the matching proxy's
                // iterator overload. For Message it matches on the first test, and for
                // SatelliteRental on the twentieth.
                if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
                    // The iterator overload receives the live iterator and the same cache, so
                    // entries recorded while writing the first element are present in the map
                    // while the rest are written.
                    com_cc_sensamessaging_data_model_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
                    com_cc_sensamessaging_data_model_TeamConversationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
                    com_cc_sensamessaging_data_model_MessageAckRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
                    com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
                    com_cc_sensamessaging_data_model_AlertAreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
                    com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
                    com_cc_sensamessaging_data_model_TeamMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
                    com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
                    com_cc_sensamessaging_data_model_MessageAlertRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
                    com_cc_sensamessaging_data_model_ObservationChatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
                    com_cc_sensamessaging_data_model_IconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
                    com_cc_sensamessaging_data_model_MessageSosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
                    com_cc_sensamessaging_data_model_GeoPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
                    com_cc_sensamessaging_data_model_MessageObservationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
                    com_cc_sensamessaging_data_model_ConversationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
                    com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
                    com_cc_sensamessaging_data_model_UserDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
                    com_cc_sensamessaging_data_model_UserPictureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
                    com_cc_sensamessaging_data_model_MemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
                    com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart that calls each proxy's insertOrUpdate and otherwise dispatches
     * like insert(Realm, RealmModel, Map): it takes the class from the object or its proxy
     * superclass, casts, delegates with the caller's cache and throws for unlisted classes.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // As in insert, both the cast and the chosen proxy follow the recovered clazz, so a proxy
        // passed in is routed by its model class; a Member proxy takes the Member branch.
        if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
            com_cc_sensamessaging_data_model_MessageRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.Message) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
            com_cc_sensamessaging_data_model_TeamConversationRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.TeamConversation) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
            com_cc_sensamessaging_data_model_MessageAckRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageAck) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
            com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.GeoPolygon) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
            com_cc_sensamessaging_data_model_AlertAreaRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.AlertArea) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
            com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.ParkMetadata) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
            com_cc_sensamessaging_data_model_TeamMessageRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.TeamMessage) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
            com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageParkViolation) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
            com_cc_sensamessaging_data_model_MessageAlertRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageAlert) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
            com_cc_sensamessaging_data_model_ObservationChatRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.ObservationChat) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
            com_cc_sensamessaging_data_model_IconRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.Icon) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
            com_cc_sensamessaging_data_model_MessageSosRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageSos) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
            com_cc_sensamessaging_data_model_GeoPointRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.GeoPoint) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
            com_cc_sensamessaging_data_model_MessageObservationRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageObservation) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
            com_cc_sensamessaging_data_model_ConversationRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.Conversation) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
            com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageTraffic) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
            com_cc_sensamessaging_data_model_UserDataRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.UserData) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
            com_cc_sensamessaging_data_model_UserPictureRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.UserPicture) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
            com_cc_sensamessaging_data_model_MemberRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.Member) obj, cache);
        } else if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
            com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.SatelliteRental) obj, cache);
        } else {
            // Like the insert form, an unlisted class leaves the realm untouched here and surfaces
            // only as the thrown exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert-or-update with the same two-phase shape as the bulk insert. The first element is
     * handled alone, then the rest of the iterator goes through the proxy's iterator overload,
     * with one cache shared across both phases.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // With an empty collection the map is created with capacity 0 and never used, because the
        // branch below is skipped.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection never reaches a class check, so it returns quietly whatever model
        // the caller had in mind.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element is written through the matched proxy's single-object
            // insertOrUpdate before any bulk work. A failure on it stops the call before the
            // remaining elements are touched.
            if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
                com_cc_sensamessaging_data_model_MessageRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.Message) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
                com_cc_sensamessaging_data_model_TeamConversationRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.TeamConversation) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
                com_cc_sensamessaging_data_model_MessageAckRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageAck) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
                com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.GeoPolygon) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
                com_cc_sensamessaging_data_model_AlertAreaRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.AlertArea) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
                com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.ParkMetadata) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
                com_cc_sensamessaging_data_model_TeamMessageRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.TeamMessage) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
                com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageParkViolation) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
                com_cc_sensamessaging_data_model_MessageAlertRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageAlert) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
                com_cc_sensamessaging_data_model_ObservationChatRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.ObservationChat) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
                com_cc_sensamessaging_data_model_IconRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.Icon) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
                com_cc_sensamessaging_data_model_MessageSosRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageSos) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
                com_cc_sensamessaging_data_model_GeoPointRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.GeoPoint) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
                com_cc_sensamessaging_data_model_MessageObservationRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageObservation) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
                com_cc_sensamessaging_data_model_ConversationRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.Conversation) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
                com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.MessageTraffic) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
                com_cc_sensamessaging_data_model_UserDataRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.UserData) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
                com_cc_sensamessaging_data_model_UserPictureRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.UserPicture) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
                com_cc_sensamessaging_data_model_MemberRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.Member) object, cache);
            } else if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
                com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.insertOrUpdate(realm, (com.cc.sensamessaging.data.model.SatelliteRental) object, cache);
            } else {
                // An unlisted first element ends the call here, with the iterator advanced by one
                // and no element written through this method.
                throw getMissingProxyClassException(clazz);
            }
            // For a collection of exactly one element this test is false, and only the call above
            // ran.
            if (iterator.hasNext()) {
                // Passes the partly used iterator to the iterator overload of the same proxy. For
                // example, with three GeoPoint objects the GeoPoint proxy receives an iterator
                // holding the last two.
                if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
                    com_cc_sensamessaging_data_model_MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
                    com_cc_sensamessaging_data_model_TeamConversationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
                    com_cc_sensamessaging_data_model_MessageAckRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
                    com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
                    com_cc_sensamessaging_data_model_AlertAreaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
                    com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
                    com_cc_sensamessaging_data_model_TeamMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
                    com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
                    com_cc_sensamessaging_data_model_MessageAlertRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
                    com_cc_sensamessaging_data_model_ObservationChatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
                    com_cc_sensamessaging_data_model_IconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
                    com_cc_sensamessaging_data_model_MessageSosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
                    com_cc_sensamessaging_data_model_GeoPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
                    com_cc_sensamessaging_data_model_MessageObservationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
                    com_cc_sensamessaging_data_model_ConversationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
                    com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
                    com_cc_sensamessaging_data_model_UserDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
                    com_cc_sensamessaging_data_model_UserPictureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
                    com_cc_sensamessaging_data_model_MemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
                    com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of clazz from an org.json JSONObject through the proxy's
     * static parser, passing update on unchanged. A JSONException from the proxy reaches the
     * caller through the throws clause, and the result is typed as E with clazz.cast.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // As in the other Class-based entry points, the guard comes before the chain; neither json
        // nor realm is examined here.
        checkClass(clazz);

        // Dispatch uses the requested clazz and nothing inside json, so the JSON content cannot
        // change which proxy parses it.
        if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
            // clazz.cast turns the proxy's return value into E at run time; the proxy's method
            // already returns the model type, so the cast only satisfies the generic signature.
            return clazz.cast(com_cc_sensamessaging_data_model_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_TeamConversationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageAckRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_AlertAreaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_TeamMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageAlertRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_ObservationChatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_IconRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageSosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_GeoPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageObservationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_ConversationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_UserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_UserPictureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // An unlisted clazz throws before json is read at all, so a malformed document for such a
        // class still produces the missing-proxy exception rather than a JSONException.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader through the proxy's
     * createUsingJsonStream. There is no update flag, unlike the JSONObject form. The reader is
     * passed as is, so where it stands afterward depends on how far the proxy read, and an
     * IOException reaches the caller through the throws clause.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        // The reader is handed to exactly one proxy, chosen only by clazz; the stream is not read
        // before this choice.
        if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_TeamConversationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageAckRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_AlertAreaRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_TeamMessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageAlertRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_ObservationChatRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_IconRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageSosRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_GeoPointRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageObservationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_ConversationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_UserDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_UserPictureRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MemberRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Thrown before the reader is touched, so an unlisted clazz leaves the stream where it
        // was.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes an unmanaged copy of realmObject through the proxy's static createDetachedCopy,
     * passing maxDepth on and sharing the caller's cache, which maps models to
     * RealmObjectProxy.CacheData entries.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The class is always taken from the superclass, so realmObject is expected to be a proxy:
        // for a Message proxy this gives Message. A plain model instance gives its parent class
        // instead, so it is routed by that parent, or to the missing-proxy exception when the
        // parent is not listed. A null realmObject throws NullPointerException here.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // No checkClass call precedes this chain; the superclass lookup above is the only step
        // before the first comparison.
        if (clazz.equals(com.cc.sensamessaging.data.model.Message.class)) {
            // The root object starts at depth 0, and the caller's maxDepth is handed on with it;
            // the cache is the same map instance the caller passed, so entries added during the
            // copy remain in it afterward.
            return clazz.cast(com_cc_sensamessaging_data_model_MessageRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.Message) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamConversation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_TeamConversationRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.TeamConversation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAck.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageAckRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.MessageAck) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPolygon.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_GeoPolygonRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.GeoPolygon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.AlertArea.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_AlertAreaRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.AlertArea) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ParkMetadata.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_ParkMetadataRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.ParkMetadata) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.TeamMessage.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_TeamMessageRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.TeamMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageParkViolation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageParkViolationRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.MessageParkViolation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageAlert.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageAlertRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.MessageAlert) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.ObservationChat.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_ObservationChatRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.ObservationChat) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Icon.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_IconRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.Icon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageSos.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageSosRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.MessageSos) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.GeoPoint.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_GeoPointRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.GeoPoint) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageObservation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageObservationRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.MessageObservation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Conversation.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_ConversationRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.Conversation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.MessageTraffic.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MessageTrafficRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.MessageTraffic) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserData.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_UserDataRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.UserData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.UserPicture.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_UserPictureRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.UserPicture) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.Member.class)) {
            return clazz.cast(com_cc_sensamessaging_data_model_MemberRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.Member) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cc.sensamessaging.data.model.SatelliteRental.class)) {
            // SatelliteRental, last in the chain, matches only after nineteen other classes are
            // ruled out, as in every other dispatch method here.
            return clazz.cast(com_cc_sensamessaging_data_model_SatelliteRentalRealmProxy.createDetachedCopy((com.cc.sensamessaging.data.model.SatelliteRental) realmObject, 0, maxDepth, cache));
        }
        // Reached for any proxy whose superclass is none of the twenty models; no copy has been
        // started by then.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Always returns true; the value is fixed and depends on no state in this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
