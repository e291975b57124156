/*
 * Routes each per-model operation the Realm library asks of a mediator to the proxy class for one
 * of twenty fixed model classes. These operations are schema description, column lookup, proxy
 * construction, copying, inserting, JSON import and detached copies. Each method resolves a Class
 * object, compares it by exact equality against the twenty model classes in one if-else chain, and
 * calls the same-named static method on the matching proxy class; a class matching none reaches
 * getMissingProxyClassException. The only state held here is the read-only MODEL_CLASSES set built
 * once at class load, plus BaseRealm.objectContext, which newInstance fills and clears around each
 * construction. Adding or removing a model means editing the set, the schema map and every
 * dispatch chain together.
 */
package io.realm;

import android.util.JsonReader;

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
 * Marks the mediator as a Realm module. The class has no access modifier, so it is package-private
 * and only code in the io.realm package can refer to it by name.
 */
@io.realm.annotations.RealmModule
class SensaDbModuleMediator extends RealmProxyMediator {

    /**
     * Holds the twenty model classes this mediator answers for. It is assigned once in the static
     * block below and never reassigned, so every call to getModelClasses returns this same
     * read-only instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 20 matches the number of adds that follow. With HashSet's default load
        // factor of 0.75 the backing table rounds up to 32 slots and would resize only past 24
        // entries, so filling it never rehashes.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(20);
        // The order of these adds has no effect, since a HashSet keeps no order. What matters is
        // that this list names the same twenty classes as the schema map and every dispatch chain
        // below. Otherwise a class could be reported as part of the module yet fall through to
        // getMissingProxyClassException in one of the methods.
        modelClasses.add(com.cc.sensa_db.model.Polygon.class);
        modelClasses.add(com.cc.sensa_db.model.Image.class);
        modelClasses.add(com.cc.sensa_db.model.Specie.class);
        modelClasses.add(com.cc.sensa_db.model.Park.class);
        modelClasses.add(com.cc.sensa_db.model.Point.class);
        modelClasses.add(com.cc.sensa_db.model.Emplacement.class);
        modelClasses.add(com.cc.sensa_db.model.DiaryLocality.class);
        modelClasses.add(com.cc.sensa_db.model.WarningTime.class);
        modelClasses.add(com.cc.sensa_db.model.Service.class);
        modelClasses.add(com.cc.sensa_db.model.MonthOpeningTime.class);
        modelClasses.add(com.cc.sensa_db.model.Ranger.class);
        modelClasses.add(com.cc.sensa_db.model.ServiceDay.class);
        modelClasses.add(com.cc.sensa_db.model.OpeningTime.class);
        modelClasses.add(com.cc.sensa_db.model.Step.class);
        modelClasses.add(com.cc.sensa_db.model.DiaryPicture.class);
        modelClasses.add(com.cc.sensa_db.model.ItemInformation.class);
        modelClasses.add(com.cc.sensa_db.model.Excursion.class);
        modelClasses.add(com.cc.sensa_db.model.DiaryMessage.class);
        modelClasses.add(com.cc.sensa_db.model.Trip.class);
        modelClasses.add(com.cc.sensa_db.model.ParkRequest.class);
        // The unmodifiable view makes add, remove and clear on the published set throw
        // UnsupportedOperationException. The local modelClasses reference goes out of scope when
        // the block ends, so no code keeps a writable handle to the backing set afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call instead of caching one, asking each proxy class for its
     * expected OsObjectSchemaInfo. Because the map is fresh each time, a caller that adds or
     * removes entries changes only the map it received. The initial capacity of 20 fits the twenty
     * puts without a resize, for the same reason as the model set above.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(20);
        // Each key is a model class and each value comes from the proxy class of the same name, so
        // the pairing must stay one to one. Putting a second value under a key already present
        // would silently replace the first value and leave that model's entry wrong, with no error
        // at this point.
        infoMap.put(com.cc.sensa_db.model.Polygon.class, com_cc_sensa_db_model_PolygonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Image.class, com_cc_sensa_db_model_ImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Specie.class, com_cc_sensa_db_model_SpecieRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Park.class, com_cc_sensa_db_model_ParkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Point.class, com_cc_sensa_db_model_PointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Emplacement.class, com_cc_sensa_db_model_EmplacementRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.DiaryLocality.class, com_cc_sensa_db_model_DiaryLocalityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.WarningTime.class, com_cc_sensa_db_model_WarningTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Service.class, com_cc_sensa_db_model_ServiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.MonthOpeningTime.class, com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Ranger.class, com_cc_sensa_db_model_RangerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.ServiceDay.class, com_cc_sensa_db_model_ServiceDayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.OpeningTime.class, com_cc_sensa_db_model_OpeningTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Step.class, com_cc_sensa_db_model_StepRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.DiaryPicture.class, com_cc_sensa_db_model_DiaryPictureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.ItemInformation.class, com_cc_sensa_db_model_ItemInformationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Excursion.class, com_cc_sensa_db_model_ExcursionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.DiaryMessage.class, com_cc_sensa_db_model_DiaryMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.Trip.class, com_cc_sensa_db_model_TripRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cc.sensa_db.model.ParkRequest.class, com_cc_sensa_db_model_ParkRequestRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the ColumnInfo for one model by handing the shared OsSchemaInfo to the static
     * createColumnInfo of that model's proxy. Matching uses equals on Class objects, which is
     * exact identity. A subclass of a listed model therefore does not match its parent's branch
     * and falls through to the exception at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        // The inherited checkClass runs on the raw argument before any branch is tested. Only
        // after it returns does the exact-class chain below pick a proxy.
        checkClass(clazz);

        // Branch order does not change the result: each test compares against a distinct class, so
        // at most one branch can match. For Image.class the first test fails and the second
        // matches, so ImageRealmProxy.createColumnInfo receives osSchemaInfo unchanged and its
        // result is returned as is.
        if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
            return com_cc_sensa_db_model_PolygonRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
            return com_cc_sensa_db_model_ImageRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
            return com_cc_sensa_db_model_SpecieRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
            return com_cc_sensa_db_model_ParkRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
            return com_cc_sensa_db_model_PointRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
            return com_cc_sensa_db_model_EmplacementRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
            return com_cc_sensa_db_model_DiaryLocalityRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
            return com_cc_sensa_db_model_WarningTimeRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
            return com_cc_sensa_db_model_ServiceRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
            return com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
            return com_cc_sensa_db_model_RangerRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
            return com_cc_sensa_db_model_ServiceDayRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
            return com_cc_sensa_db_model_OpeningTimeRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
            return com_cc_sensa_db_model_StepRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
            return com_cc_sensa_db_model_DiaryPictureRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
            return com_cc_sensa_db_model_ItemInformationRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
            return com_cc_sensa_db_model_ExcursionRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
            return com_cc_sensa_db_model_DiaryMessageRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
            return com_cc_sensa_db_model_TripRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
            return com_cc_sensa_db_model_ParkRequestRealmProxy.createColumnInfo(osSchemaInfo);
        } else {
            // getMissingProxyClassException returns the exception instead of throwing it, which is
            // why the call is prefixed with throw. This also leaves the method with no path that
            // ends without either returning a value or throwing.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed short name, which equals the class name without its
     * package. For example, com.cc.sensa_db.model.ParkRequest gives "ParkRequest". The names are
     * string literals, not read from the Class object, so renaming a model class leaves the
     * returned string unchanged until this chain is edited to match.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
            // Each literal must match its own branch's class. Swapping two literals would not fail
            // at compile time or at run time here; it would only give two models each other's
            // names.
            return "Polygon";
        } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
            return "Image";
        } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
            return "Specie";
        } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
            return "Park";
        } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
            return "Point";
        } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
            return "Emplacement";
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
            return "DiaryLocality";
        } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
            return "WarningTime";
        } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
            return "Service";
        } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
            return "MonthOpeningTime";
        } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
            return "Ranger";
        } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
            return "ServiceDay";
        } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
            return "OpeningTime";
        } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
            return "Step";
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
            return "DiaryPicture";
        } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
            return "ItemInformation";
        } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
            return "Excursion";
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
            return "DiaryMessage";
        } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
            return "Trip";
        } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
            return "ParkRequest";
        } else {
            // Any class outside the twenty ends here instead of receiving a name. The code has no
            // fallback to Class.getSimpleName for unlisted classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy for a model class by calling the proxy's no-argument constructor while the
     * object context holds the realm, row, column info, default-value flag and excluded-field
     * list. None of these arguments is passed to the constructor. The only place this method puts
     * them is the context, so the fill-construct-clear order is what links them to the new proxy.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once, and the same reference is filled in the try and cleared in
        // finally. The clear therefore always acts on the very object this call filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast of baseRealm from Object to BaseRealm sits inside the try, so a
            // ClassCastException there still runs clear() in finally. The context is filled before
            // checkClass, which means a class rejected by that check also passes through the
            // clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
                // Each branch constructs a fresh proxy and passes it through clazz.cast. That cast
                // checks at run time that the proxy is an instance of the requested model class
                // and gives the caller type E without an unchecked cast. Two calls with the same
                // arguments return two distinct objects.
                return clazz.cast(new com_cc_sensa_db_model_PolygonRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
                return clazz.cast(new com_cc_sensa_db_model_ImageRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
                return clazz.cast(new com_cc_sensa_db_model_SpecieRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
                return clazz.cast(new com_cc_sensa_db_model_ParkRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
                return clazz.cast(new com_cc_sensa_db_model_PointRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
                return clazz.cast(new com_cc_sensa_db_model_EmplacementRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
                return clazz.cast(new com_cc_sensa_db_model_DiaryLocalityRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
                return clazz.cast(new com_cc_sensa_db_model_WarningTimeRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
                return clazz.cast(new com_cc_sensa_db_model_ServiceRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
                return clazz.cast(new com_cc_sensa_db_model_MonthOpeningTimeRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
                return clazz.cast(new com_cc_sensa_db_model_RangerRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
                return clazz.cast(new com_cc_sensa_db_model_ServiceDayRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
                return clazz.cast(new com_cc_sensa_db_model_OpeningTimeRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
                return clazz.cast(new com_cc_sensa_db_model_StepRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
                return clazz.cast(new com_cc_sensa_db_model_DiaryPictureRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
                return clazz.cast(new com_cc_sensa_db_model_ItemInformationRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
                return clazz.cast(new com_cc_sensa_db_model_ExcursionRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
                return clazz.cast(new com_cc_sensa_db_model_DiaryMessageRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
                return clazz.cast(new com_cc_sensa_db_model_TripRealmProxy());
            } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
                return clazz.cast(new com_cc_sensa_db_model_ParkRequestRealmProxy());
            } else {
                // Throwing here still runs the finally block, so a failed lookup leaves the
                // context cleared just as a successful construction does.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the context never holds this call's realm, row or column
            // info after the method returns or throws. Without this, a later reader of the same
            // context could see values left over from this construction.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared set itself, not a copy. Callers get the same instance on every call and
     * cannot alter it, because of the unmodifiable wrapper applied in the static block.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj to the static copyOrUpdate of the matching proxy, together with that model's
     * ColumnInfo taken from realm.getSchema(). The update flag, cache and import flags are passed
     * through unchanged. Unlike createColumnInfo, this method does not call checkClass; the class
     * is derived from obj itself, and an unmatched class still ends at
     * getMissingProxyClassException.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // clazz was resolved above: a RealmObjectProxy instance maps to its superclass, and any
        // other object maps to its own class. For a proxy whose superclass is Trip, clazz becomes
        // Trip.class and the Trip branch runs. An object of a class outside the twenty, whether
        // proxy or not, falls to the final else.
        if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
            // The schema lookup returns a general ColumnInfo, which is cast here to the proxy's
            // own nested subtype. If the schema held some other ColumnInfo type for this class,
            // the cast would throw ClassCastException before copyOrUpdate is reached. The lookup
            // key is the model class literal, which in this branch equals clazz.
            com_cc_sensa_db_model_PolygonRealmProxy.PolygonColumnInfo columnInfo = (com_cc_sensa_db_model_PolygonRealmProxy.PolygonColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Polygon.class);
            // The cache map is passed by reference, so any entries the proxy adds land in the
            // caller's own map. The proxy's result is then passed through clazz.cast, which checks
            // it against the requested type at run time.
            return clazz.cast(com_cc_sensa_db_model_PolygonRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Polygon) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
            com_cc_sensa_db_model_ImageRealmProxy.ImageColumnInfo columnInfo = (com_cc_sensa_db_model_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Image.class);
            return clazz.cast(com_cc_sensa_db_model_ImageRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Image) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
            com_cc_sensa_db_model_SpecieRealmProxy.SpecieColumnInfo columnInfo = (com_cc_sensa_db_model_SpecieRealmProxy.SpecieColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Specie.class);
            return clazz.cast(com_cc_sensa_db_model_SpecieRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Specie) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
            com_cc_sensa_db_model_ParkRealmProxy.ParkColumnInfo columnInfo = (com_cc_sensa_db_model_ParkRealmProxy.ParkColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Park.class);
            return clazz.cast(com_cc_sensa_db_model_ParkRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Park) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
            com_cc_sensa_db_model_PointRealmProxy.PointColumnInfo columnInfo = (com_cc_sensa_db_model_PointRealmProxy.PointColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Point.class);
            return clazz.cast(com_cc_sensa_db_model_PointRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Point) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
            com_cc_sensa_db_model_EmplacementRealmProxy.EmplacementColumnInfo columnInfo = (com_cc_sensa_db_model_EmplacementRealmProxy.EmplacementColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Emplacement.class);
            return clazz.cast(com_cc_sensa_db_model_EmplacementRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Emplacement) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
            com_cc_sensa_db_model_DiaryLocalityRealmProxy.DiaryLocalityColumnInfo columnInfo = (com_cc_sensa_db_model_DiaryLocalityRealmProxy.DiaryLocalityColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.DiaryLocality.class);
            return clazz.cast(com_cc_sensa_db_model_DiaryLocalityRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.DiaryLocality) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
            com_cc_sensa_db_model_WarningTimeRealmProxy.WarningTimeColumnInfo columnInfo = (com_cc_sensa_db_model_WarningTimeRealmProxy.WarningTimeColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.WarningTime.class);
            return clazz.cast(com_cc_sensa_db_model_WarningTimeRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.WarningTime) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
            com_cc_sensa_db_model_ServiceRealmProxy.ServiceColumnInfo columnInfo = (com_cc_sensa_db_model_ServiceRealmProxy.ServiceColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Service.class);
            return clazz.cast(com_cc_sensa_db_model_ServiceRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Service) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
            com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.MonthOpeningTimeColumnInfo columnInfo = (com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.MonthOpeningTimeColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.MonthOpeningTime.class);
            return clazz.cast(com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.MonthOpeningTime) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
            com_cc_sensa_db_model_RangerRealmProxy.RangerColumnInfo columnInfo = (com_cc_sensa_db_model_RangerRealmProxy.RangerColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Ranger.class);
            return clazz.cast(com_cc_sensa_db_model_RangerRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Ranger) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
            com_cc_sensa_db_model_ServiceDayRealmProxy.ServiceDayColumnInfo columnInfo = (com_cc_sensa_db_model_ServiceDayRealmProxy.ServiceDayColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.ServiceDay.class);
            return clazz.cast(com_cc_sensa_db_model_ServiceDayRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.ServiceDay) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
            com_cc_sensa_db_model_OpeningTimeRealmProxy.OpeningTimeColumnInfo columnInfo = (com_cc_sensa_db_model_OpeningTimeRealmProxy.OpeningTimeColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.OpeningTime.class);
            return clazz.cast(com_cc_sensa_db_model_OpeningTimeRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.OpeningTime) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
            com_cc_sensa_db_model_StepRealmProxy.StepColumnInfo columnInfo = (com_cc_sensa_db_model_StepRealmProxy.StepColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Step.class);
            return clazz.cast(com_cc_sensa_db_model_StepRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Step) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
            com_cc_sensa_db_model_DiaryPictureRealmProxy.DiaryPictureColumnInfo columnInfo = (com_cc_sensa_db_model_DiaryPictureRealmProxy.DiaryPictureColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.DiaryPicture.class);
            return clazz.cast(com_cc_sensa_db_model_DiaryPictureRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.DiaryPicture) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
            com_cc_sensa_db_model_ItemInformationRealmProxy.ItemInformationColumnInfo columnInfo = (com_cc_sensa_db_model_ItemInformationRealmProxy.ItemInformationColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.ItemInformation.class);
            return clazz.cast(com_cc_sensa_db_model_ItemInformationRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.ItemInformation) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
            com_cc_sensa_db_model_ExcursionRealmProxy.ExcursionColumnInfo columnInfo = (com_cc_sensa_db_model_ExcursionRealmProxy.ExcursionColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Excursion.class);
            return clazz.cast(com_cc_sensa_db_model_ExcursionRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Excursion) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
            com_cc_sensa_db_model_DiaryMessageRealmProxy.DiaryMessageColumnInfo columnInfo = (com_cc_sensa_db_model_DiaryMessageRealmProxy.DiaryMessageColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.DiaryMessage.class);
            return clazz.cast(com_cc_sensa_db_model_DiaryMessageRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.DiaryMessage) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
            com_cc_sensa_db_model_TripRealmProxy.TripColumnInfo columnInfo = (com_cc_sensa_db_model_TripRealmProxy.TripColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.Trip.class);
            return clazz.cast(com_cc_sensa_db_model_TripRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.Trip) obj, update, cache, flags));
        } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
            com_cc_sensa_db_model_ParkRequestRealmProxy.ParkRequestColumnInfo columnInfo = (com_cc_sensa_db_model_ParkRequestRealmProxy.ParkRequestColumnInfo) realm.getSchema().getColumnInfo(com.cc.sensa_db.model.ParkRequest.class);
            return clazz.cast(com_cc_sensa_db_model_ParkRequestRealmProxy.copyOrUpdate(realm, columnInfo, (com.cc.sensa_db.model.ParkRequest) obj, update, cache, flags));
        } else {
            // Reached only when clazz matches none of the twenty. Because this method runs no
            // checkClass beforehand, this branch is its only rejection point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object by routing it to the static insert of the matching proxy, with the
     * caller's cache map. No ColumnInfo is looked up here; only the realm, the cast object and the
     * cache reach the proxy, and nothing is returned.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The cast to the model type in each branch cannot fail. clazz is either the object's
        // class or that class's direct superclass, and it equals the branch's model class, so the
        // object is an instance of that model.
        if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
            com_cc_sensa_db_model_PolygonRealmProxy.insert(realm, (com.cc.sensa_db.model.Polygon) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
            com_cc_sensa_db_model_ImageRealmProxy.insert(realm, (com.cc.sensa_db.model.Image) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
            com_cc_sensa_db_model_SpecieRealmProxy.insert(realm, (com.cc.sensa_db.model.Specie) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
            com_cc_sensa_db_model_ParkRealmProxy.insert(realm, (com.cc.sensa_db.model.Park) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
            com_cc_sensa_db_model_PointRealmProxy.insert(realm, (com.cc.sensa_db.model.Point) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
            com_cc_sensa_db_model_EmplacementRealmProxy.insert(realm, (com.cc.sensa_db.model.Emplacement) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
            com_cc_sensa_db_model_DiaryLocalityRealmProxy.insert(realm, (com.cc.sensa_db.model.DiaryLocality) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
            com_cc_sensa_db_model_WarningTimeRealmProxy.insert(realm, (com.cc.sensa_db.model.WarningTime) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
            com_cc_sensa_db_model_ServiceRealmProxy.insert(realm, (com.cc.sensa_db.model.Service) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
            com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.insert(realm, (com.cc.sensa_db.model.MonthOpeningTime) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
            com_cc_sensa_db_model_RangerRealmProxy.insert(realm, (com.cc.sensa_db.model.Ranger) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
            com_cc_sensa_db_model_ServiceDayRealmProxy.insert(realm, (com.cc.sensa_db.model.ServiceDay) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
            com_cc_sensa_db_model_OpeningTimeRealmProxy.insert(realm, (com.cc.sensa_db.model.OpeningTime) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
            com_cc_sensa_db_model_StepRealmProxy.insert(realm, (com.cc.sensa_db.model.Step) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
            com_cc_sensa_db_model_DiaryPictureRealmProxy.insert(realm, (com.cc.sensa_db.model.DiaryPicture) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
            com_cc_sensa_db_model_ItemInformationRealmProxy.insert(realm, (com.cc.sensa_db.model.ItemInformation) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
            com_cc_sensa_db_model_ExcursionRealmProxy.insert(realm, (com.cc.sensa_db.model.Excursion) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
            com_cc_sensa_db_model_DiaryMessageRealmProxy.insert(realm, (com.cc.sensa_db.model.DiaryMessage) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
            com_cc_sensa_db_model_TripRealmProxy.insert(realm, (com.cc.sensa_db.model.Trip) object, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
            com_cc_sensa_db_model_ParkRequestRealmProxy.insert(realm, (com.cc.sensa_db.model.ParkRequest) object, cache);
        } else {
            // An object whose resolved class is none of the twenty is rejected here before any
            // proxy is called, so nothing has been written through a proxy for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using a single class decision. The first element picks the proxy
     * and is inserted on its own; every remaining element is then handed to the same proxy's
     * iterator-based insert. One cache map, created here, is shared by both calls.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map is created for this call only, with an initial capacity equal to the element
        // count. It is passed to both the single-object call and the iterator call so they work
        // from one cache. For an empty collection the map is still allocated but never used.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection hasNext is false, so the method returns without inserting
        // anything, without resolving a class, and without raising getMissingProxyClassException.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is tested. Its proxy inserts that element alone
            // before the iterator is passed on. Because next() has already consumed it, the
            // iterator-based call below starts at the second element and does not insert the first
            // one twice.
            if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
                com_cc_sensa_db_model_PolygonRealmProxy.insert(realm, (com.cc.sensa_db.model.Polygon) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
                com_cc_sensa_db_model_ImageRealmProxy.insert(realm, (com.cc.sensa_db.model.Image) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
                com_cc_sensa_db_model_SpecieRealmProxy.insert(realm, (com.cc.sensa_db.model.Specie) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
                com_cc_sensa_db_model_ParkRealmProxy.insert(realm, (com.cc.sensa_db.model.Park) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
                com_cc_sensa_db_model_PointRealmProxy.insert(realm, (com.cc.sensa_db.model.Point) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
                com_cc_sensa_db_model_EmplacementRealmProxy.insert(realm, (com.cc.sensa_db.model.Emplacement) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
                com_cc_sensa_db_model_DiaryLocalityRealmProxy.insert(realm, (com.cc.sensa_db.model.DiaryLocality) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
                com_cc_sensa_db_model_WarningTimeRealmProxy.insert(realm, (com.cc.sensa_db.model.WarningTime) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
                com_cc_sensa_db_model_ServiceRealmProxy.insert(realm, (com.cc.sensa_db.model.Service) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
                com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.insert(realm, (com.cc.sensa_db.model.MonthOpeningTime) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
                com_cc_sensa_db_model_RangerRealmProxy.insert(realm, (com.cc.sensa_db.model.Ranger) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
                com_cc_sensa_db_model_ServiceDayRealmProxy.insert(realm, (com.cc.sensa_db.model.ServiceDay) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
                com_cc_sensa_db_model_OpeningTimeRealmProxy.insert(realm, (com.cc.sensa_db.model.OpeningTime) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
                com_cc_sensa_db_model_StepRealmProxy.insert(realm, (com.cc.sensa_db.model.Step) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
                com_cc_sensa_db_model_DiaryPictureRealmProxy.insert(realm, (com.cc.sensa_db.model.DiaryPicture) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
                com_cc_sensa_db_model_ItemInformationRealmProxy.insert(realm, (com.cc.sensa_db.model.ItemInformation) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
                com_cc_sensa_db_model_ExcursionRealmProxy.insert(realm, (com.cc.sensa_db.model.Excursion) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
                com_cc_sensa_db_model_DiaryMessageRealmProxy.insert(realm, (com.cc.sensa_db.model.DiaryMessage) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
                com_cc_sensa_db_model_TripRealmProxy.insert(realm, (com.cc.sensa_db.model.Trip) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
                com_cc_sensa_db_model_ParkRequestRealmProxy.insert(realm, (com.cc.sensa_db.model.ParkRequest) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection hasNext is now false and the iterator call is skipped.
            // With [a, b, c], all of class Step, a goes through StepRealmProxy.insert(realm, a,
            // cache) above, and b and c go through StepRealmProxy.insert(realm, iterator, cache)
            // here, all sharing one cache.
            if (iterator.hasNext()) {
                // clazz has already matched a branch of the chain above, so this second chain
                // selects the proxy of that same model. The later elements go to that proxy
                // without their own classes being tested in this method.
                if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
                    com_cc_sensa_db_model_PolygonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
                    com_cc_sensa_db_model_ImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
                    com_cc_sensa_db_model_SpecieRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
                    com_cc_sensa_db_model_ParkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
                    com_cc_sensa_db_model_PointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
                    com_cc_sensa_db_model_EmplacementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
                    com_cc_sensa_db_model_DiaryLocalityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
                    com_cc_sensa_db_model_WarningTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
                    com_cc_sensa_db_model_ServiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
                    com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
                    com_cc_sensa_db_model_RangerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
                    com_cc_sensa_db_model_ServiceDayRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
                    com_cc_sensa_db_model_OpeningTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
                    com_cc_sensa_db_model_StepRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
                    com_cc_sensa_db_model_DiaryPictureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
                    com_cc_sensa_db_model_ItemInformationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
                    com_cc_sensa_db_model_ExcursionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
                    com_cc_sensa_db_model_DiaryMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
                    com_cc_sensa_db_model_TripRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
                    com_cc_sensa_db_model_ParkRequestRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Follows the same routing as the single-object insert but calls each proxy's insertOrUpdate
     * instead of insert. The caller's cache map is passed through unchanged, and no ColumnInfo or
     * update flag is involved.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For a plain Ranger object that is not a proxy, instanceof RealmObjectProxy is false, so
        // clazz is Ranger.class from getClass() and this chain reaches the Ranger branch. A Ranger
        // proxy arrives at the same branch through its superclass instead.
        if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
            com_cc_sensa_db_model_PolygonRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Polygon) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
            com_cc_sensa_db_model_ImageRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Image) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
            com_cc_sensa_db_model_SpecieRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Specie) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
            com_cc_sensa_db_model_ParkRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Park) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
            com_cc_sensa_db_model_PointRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Point) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
            com_cc_sensa_db_model_EmplacementRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Emplacement) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
            com_cc_sensa_db_model_DiaryLocalityRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.DiaryLocality) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
            com_cc_sensa_db_model_WarningTimeRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.WarningTime) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
            com_cc_sensa_db_model_ServiceRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Service) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
            com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.MonthOpeningTime) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
            com_cc_sensa_db_model_RangerRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Ranger) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
            com_cc_sensa_db_model_ServiceDayRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.ServiceDay) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
            com_cc_sensa_db_model_OpeningTimeRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.OpeningTime) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
            com_cc_sensa_db_model_StepRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Step) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
            com_cc_sensa_db_model_DiaryPictureRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.DiaryPicture) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
            com_cc_sensa_db_model_ItemInformationRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.ItemInformation) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
            com_cc_sensa_db_model_ExcursionRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Excursion) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
            com_cc_sensa_db_model_DiaryMessageRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.DiaryMessage) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
            com_cc_sensa_db_model_TripRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Trip) obj, cache);
        } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
            com_cc_sensa_db_model_ParkRequestRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.ParkRequest) obj, cache);
        } else {
            // As in the other dispatchers, an unmatched class is rejected before any proxy is
            // called for the object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert above step for step, with insertOrUpdate in place of insert.
     * The first element decides the proxy and is handled alone, then the rest of the same iterator
     * goes to that proxy in one call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Creates one cache per call, sized to the collection and shared by the first-element call
        // and the iterator call. Because the map is new each time, nothing in it carries over
        // between separate calls of this method.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole block: nothing is written, no class is resolved and
        // no exception is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
                // The first element is handled here, and it was already taken from the iterator by
                // next(). The iterator-based call below therefore never sees it again.
                com_cc_sensa_db_model_PolygonRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Polygon) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
                com_cc_sensa_db_model_ImageRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Image) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
                com_cc_sensa_db_model_SpecieRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Specie) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
                com_cc_sensa_db_model_ParkRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Park) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
                com_cc_sensa_db_model_PointRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Point) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
                com_cc_sensa_db_model_EmplacementRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Emplacement) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
                com_cc_sensa_db_model_DiaryLocalityRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.DiaryLocality) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
                com_cc_sensa_db_model_WarningTimeRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.WarningTime) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
                com_cc_sensa_db_model_ServiceRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Service) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
                com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.MonthOpeningTime) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
                com_cc_sensa_db_model_RangerRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Ranger) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
                com_cc_sensa_db_model_ServiceDayRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.ServiceDay) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
                com_cc_sensa_db_model_OpeningTimeRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.OpeningTime) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
                com_cc_sensa_db_model_StepRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Step) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
                com_cc_sensa_db_model_DiaryPictureRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.DiaryPicture) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
                com_cc_sensa_db_model_ItemInformationRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.ItemInformation) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
                com_cc_sensa_db_model_ExcursionRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Excursion) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
                com_cc_sensa_db_model_DiaryMessageRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.DiaryMessage) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
                com_cc_sensa_db_model_TripRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.Trip) object, cache);
            } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
                com_cc_sensa_db_model_ParkRequestRealmProxy.insertOrUpdate(realm, (com.cc.sensa_db.model.ParkRequest) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held one element. Otherwise the same iterator, already
            // past the first element, goes to the proxy chosen by the first element's class, and
            // the remaining elements are not tested against the chain individually.
            if (iterator.hasNext()) {
                if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
                    com_cc_sensa_db_model_PolygonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
                    com_cc_sensa_db_model_ImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
                    com_cc_sensa_db_model_SpecieRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
                    com_cc_sensa_db_model_ParkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
                    com_cc_sensa_db_model_PointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
                    com_cc_sensa_db_model_EmplacementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
                    com_cc_sensa_db_model_DiaryLocalityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
                    com_cc_sensa_db_model_WarningTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
                    com_cc_sensa_db_model_ServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
                    com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
                    com_cc_sensa_db_model_RangerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
                    com_cc_sensa_db_model_ServiceDayRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
                    com_cc_sensa_db_model_OpeningTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
                    com_cc_sensa_db_model_StepRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
                    com_cc_sensa_db_model_DiaryPictureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
                    com_cc_sensa_db_model_ItemInformationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
                    com_cc_sensa_db_model_ExcursionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
                    com_cc_sensa_db_model_DiaryMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
                    com_cc_sensa_db_model_TripRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
                    com_cc_sensa_db_model_ParkRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates a model object from a JSONObject by passing realm, json and update to the
     * matching proxy's static createOrUpdateUsingJsonObject. A JSONException from the proxy
     * propagates to the caller unchanged, since nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before any branch and before json is passed anywhere.
        checkClass(clazz);

        if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
            // clazz.cast turns the proxy's model-typed result into E, checking at run time that it
            // is an instance of the requested class.
            return clazz.cast(com_cc_sensa_db_model_PolygonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
            return clazz.cast(com_cc_sensa_db_model_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
            return clazz.cast(com_cc_sensa_db_model_SpecieRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
            return clazz.cast(com_cc_sensa_db_model_ParkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
            return clazz.cast(com_cc_sensa_db_model_PointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
            return clazz.cast(com_cc_sensa_db_model_EmplacementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
            return clazz.cast(com_cc_sensa_db_model_DiaryLocalityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
            return clazz.cast(com_cc_sensa_db_model_WarningTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
            return clazz.cast(com_cc_sensa_db_model_ServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
            return clazz.cast(com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
            return clazz.cast(com_cc_sensa_db_model_RangerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
            return clazz.cast(com_cc_sensa_db_model_ServiceDayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
            return clazz.cast(com_cc_sensa_db_model_OpeningTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
            return clazz.cast(com_cc_sensa_db_model_StepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
            return clazz.cast(com_cc_sensa_db_model_DiaryPictureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
            return clazz.cast(com_cc_sensa_db_model_ItemInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
            return clazz.cast(com_cc_sensa_db_model_ExcursionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
            return clazz.cast(com_cc_sensa_db_model_DiaryMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
            return clazz.cast(com_cc_sensa_db_model_TripRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
            return clazz.cast(com_cc_sensa_db_model_ParkRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // For an unlisted class the JSON object is never handed to any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one model object from a JsonReader through the matching proxy's static
     * createUsingJsonStream. This signature has no update flag, unlike the JSONObject variant. An
     * IOException raised while the proxy reads propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        // The branch is chosen from clazz alone, never from the stream's content, and exactly one
        // proxy receives the reader per call.
        if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
            return clazz.cast(com_cc_sensa_db_model_PolygonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
            return clazz.cast(com_cc_sensa_db_model_ImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
            return clazz.cast(com_cc_sensa_db_model_SpecieRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
            return clazz.cast(com_cc_sensa_db_model_ParkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
            return clazz.cast(com_cc_sensa_db_model_PointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
            return clazz.cast(com_cc_sensa_db_model_EmplacementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
            return clazz.cast(com_cc_sensa_db_model_DiaryLocalityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
            return clazz.cast(com_cc_sensa_db_model_WarningTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
            return clazz.cast(com_cc_sensa_db_model_ServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
            return clazz.cast(com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
            return clazz.cast(com_cc_sensa_db_model_RangerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
            return clazz.cast(com_cc_sensa_db_model_ServiceDayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
            return clazz.cast(com_cc_sensa_db_model_OpeningTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
            return clazz.cast(com_cc_sensa_db_model_StepRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
            return clazz.cast(com_cc_sensa_db_model_DiaryPictureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
            return clazz.cast(com_cc_sensa_db_model_ItemInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
            return clazz.cast(com_cc_sensa_db_model_ExcursionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
            return clazz.cast(com_cc_sensa_db_model_DiaryMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
            return clazz.cast(com_cc_sensa_db_model_TripRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
            return clazz.cast(com_cc_sensa_db_model_ParkRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before any proxy receives the reader. Since this method reads nothing from
            // it, the reader is left at the position it had on entry.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a detached copy through the matching proxy's static createDetachedCopy. It starts
     * at depth 0 and passes the caller's maxDepth and cache unchanged; the proxy's result is
     * passed through clazz.cast before it is returned.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Here clazz is always the superclass of realmObject, with no instanceof test as in
        // copyOrUpdate, so the method expects a proxy instance. For a Trip proxy whose superclass
        // is Trip, the Trip branch runs. A plain Trip object resolves to Trip's own superclass and
        // matches none of these branches unless that superclass is itself a listed model.
        if (clazz.equals(com.cc.sensa_db.model.Polygon.class)) {
            // The literal 0 is the depth of the top-level object; maxDepth is passed through
            // unchanged. The cache is the caller's map, so any entries the proxy adds remain in it
            // after return.
            return clazz.cast(com_cc_sensa_db_model_PolygonRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Polygon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Image.class)) {
            return clazz.cast(com_cc_sensa_db_model_ImageRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Image) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Specie.class)) {
            return clazz.cast(com_cc_sensa_db_model_SpecieRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Specie) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Park.class)) {
            return clazz.cast(com_cc_sensa_db_model_ParkRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Park) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Point.class)) {
            return clazz.cast(com_cc_sensa_db_model_PointRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Point) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Emplacement.class)) {
            return clazz.cast(com_cc_sensa_db_model_EmplacementRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Emplacement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryLocality.class)) {
            return clazz.cast(com_cc_sensa_db_model_DiaryLocalityRealmProxy.createDetachedCopy((com.cc.sensa_db.model.DiaryLocality) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.WarningTime.class)) {
            return clazz.cast(com_cc_sensa_db_model_WarningTimeRealmProxy.createDetachedCopy((com.cc.sensa_db.model.WarningTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Service.class)) {
            return clazz.cast(com_cc_sensa_db_model_ServiceRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Service) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.MonthOpeningTime.class)) {
            return clazz.cast(com_cc_sensa_db_model_MonthOpeningTimeRealmProxy.createDetachedCopy((com.cc.sensa_db.model.MonthOpeningTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Ranger.class)) {
            return clazz.cast(com_cc_sensa_db_model_RangerRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Ranger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.ServiceDay.class)) {
            return clazz.cast(com_cc_sensa_db_model_ServiceDayRealmProxy.createDetachedCopy((com.cc.sensa_db.model.ServiceDay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.OpeningTime.class)) {
            return clazz.cast(com_cc_sensa_db_model_OpeningTimeRealmProxy.createDetachedCopy((com.cc.sensa_db.model.OpeningTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Step.class)) {
            return clazz.cast(com_cc_sensa_db_model_StepRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Step) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryPicture.class)) {
            return clazz.cast(com_cc_sensa_db_model_DiaryPictureRealmProxy.createDetachedCopy((com.cc.sensa_db.model.DiaryPicture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.ItemInformation.class)) {
            return clazz.cast(com_cc_sensa_db_model_ItemInformationRealmProxy.createDetachedCopy((com.cc.sensa_db.model.ItemInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Excursion.class)) {
            return clazz.cast(com_cc_sensa_db_model_ExcursionRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Excursion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.DiaryMessage.class)) {
            return clazz.cast(com_cc_sensa_db_model_DiaryMessageRealmProxy.createDetachedCopy((com.cc.sensa_db.model.DiaryMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.Trip.class)) {
            return clazz.cast(com_cc_sensa_db_model_TripRealmProxy.createDetachedCopy((com.cc.sensa_db.model.Trip) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.cc.sensa_db.model.ParkRequest.class)) {
            return clazz.cast(com_cc_sensa_db_model_ParkRequestRealmProxy.createDetachedCopy((com.cc.sensa_db.model.ParkRequest) realmObject, 0, maxDepth, cache));
        } else {
            // A realmObject whose superclass is none of the twenty ends here, and no copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a fixed true with no condition, so every call on every instance gives the same
     * answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
