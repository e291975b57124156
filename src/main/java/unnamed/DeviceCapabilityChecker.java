/*
 * Decides whether a connected device supports a feature by reading its firmware version string.
 * The leading model code (TS, YB3 or GF) picks one of three per-model tables, and
 * parseVersionNumber turns the rest into an integer such as 10522, which each table compares with
 * fixed thresholds. isCapabilitySupported is the entry point; its prefix checks make sure the
 * per-model methods only ever see a non-null device with a non-empty version. Any model,
 * capability or version that a table does not match yields false.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.common.primitives.Ints;

import uk.vallaren.connect.device.ConnectDevice;

public class DeviceCapabilityChecker {
	
	// Strips the model prefix from the version string and parses the number; 0 if it can't be parsed
	private static Integer parseVersionNumber(String version) {
		Integer number = 0;
		
		// Each known model code is removed wherever it occurs, not only as a prefix, and spaces
		// are dropped, so "TS 1.05.22" becomes "1.05.22".
		version = version.replace("YB3", "");
		version = version.replace("TS", "");
		version = version.replace("GF", "");
		version = version.replace(" ", "");
		
		// Only a dotted triple is accepted; removing the dots joins the parts, so "1.05.22" gives
		// 10522 and "3.09.11" gives 30911. Comparisons with thresholds like 10522 only line up
		// when the second and third parts have two digits, since "1.5.22" gives 1522. Any other
		// count of dots leaves the result at 0.
		if (CharMatcher.is('.').countIn(version) == 2) {
			number = Ints.tryParse(CharMatcher.is('.').removeFrom(version));
			// Ints.tryParse returns null for anything that is not a plain integer, such as "10a2"
			// from "1.0a.2" or the empty text left from "TS..", and that case also becomes 0.
			if (number == null) {
				number = 0;
			}
		} 
		
		return number;
	}
	
	/**
	 * Matches the raw version prefix before any stripping; a null device, or a null or empty
	 * version, is never a TS device. The GF and YB3 checks below follow the same pattern.
	 */
	public static Boolean isTsDevice(ConnectDevice device) {
		if(device != null && !Strings.isNullOrEmpty(device.getVersion())) {
			if(device.getVersion().startsWith("TS")) {
				return true;
			}
		}
		return false;
	}

	public static Boolean isGfDevice(ConnectDevice device) {
		if(device != null && !Strings.isNullOrEmpty(device.getVersion())) {
			if(device.getVersion().startsWith("GF")) {
				return true;
			}
		}
		return false;
	}
	
	public static Boolean isYb3Device(ConnectDevice device) {
		if(device != null && !Strings.isNullOrEmpty(device.getVersion())) {
			if(device.getVersion().startsWith("YB3")) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Tries TS, then YB3, then GF; no string can start with more than one of these prefixes, so at
	 * most one table is consulted. A null device, an empty version or any other prefix returns
	 * false without parsing.
	 */
	public static Boolean isCapabilitySupported(ConnectDevice device, DeviceCapabilityType type) {
		if(isTsDevice(device)) {
			return isTsCapabilitySupported(device, type);
		} else if(isYb3Device(device)) {
			return isYb3CapabilitySupported(device, type);
		} else if(isGfDevice(device)) {
			return isGfCapabilitySupported(device, type);
		}
		
		return false;
	}

	/**
	 * One else-if chain with a branch per capability; a branch that fails its threshold falls
	 * through to the final false. Most branches set a minimum version, e.g. TS1.05.22 (10522)
	 * passes Gprs at 10512 but not MaximetGmx200 at 10600.
	 */
	private static Boolean isTsCapabilitySupported(ConnectDevice device, DeviceCapabilityType type) {
		Integer versionNumber = parseVersionNumber(device.getVersion());
		
		// Refused on TS at every version.
		if(type == DeviceCapabilityType.DeviceCapabilityTypeInstallUpdateRestart) {
			return false;
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeGeofence) {
			// Geofence needs 1.03.00, so a device reporting 1.02.99 (10299) is refused.
			if(versionNumber >= 10300) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeFirmwareRestart) {
			if(versionNumber >= 10200) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeChangePin) {
			if(versionNumber >= 10200) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeExternalPower) {
			if(versionNumber >= 10100) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeRawCommands) {
			if(versionNumber >= 10200) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeSerialAPI) {
			// SerialAPI needs 10302, two patch levels past the Geofence threshold, so 1.03.01 gets
			// Geofence only.
			if(versionNumber >= 10302) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeActivitySense) {
			if(versionNumber >= 10400) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeExternalPowerAvailability) {
			if(versionNumber >= 10408) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeMobWatcher) {
			if(versionNumber >= 10200) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeNotify) {
			if(versionNumber >= 10409) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeGenericAlerts) {
			if(versionNumber >= 10410) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeGprs) {
			if(versionNumber >= 10512) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeMaximet) {
			if(versionNumber >= 10504) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeCommsBoard) {
			if(versionNumber >= 10511) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeExternalPowerConfigReport) {
			if(versionNumber >= 10522) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeSerialDump) {
			if(versionNumber >= 10522) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeUnlockedFirmwareUpdate) {
			// This and the next branch set an upper bound instead: 1.00.15 (10015) qualifies and
			// 1.00.16 does not. A version that fails to parse becomes 0, so it passes both upper
			// bounds.
			if(versionNumber < 10016) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeMessageAlignment) {
			// Holds up to 1.05.21 (10521) and stops at 10522, the same version that enables
			// SerialDump and ExternalPowerConfigReport.
			if(versionNumber < 10522) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeMaximetGmx200) {
			if(versionNumber >= 10600) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeInputSensitivity) {
			if(versionNumber >= 10600) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeWave) {
			if(versionNumber >= 10607) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypePolyfence) {
			if(versionNumber >= 10700) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeGprsConfig) {
			if(versionNumber >= 10700) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeRevisedFrequency) {
			if(versionNumber >= 10800) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeVWTP3) {
			if(versionNumber >= 10900) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeContextualReporting) {
			// ContextualReporting, TransmissionFormat and RevisedPositionFormat all start at
			// 1.10.00, which parses to 11000.
			if(versionNumber >= 11000) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeActivationMode) {
			if(versionNumber >= 10905) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeTransmissionFormat) {
			if(versionNumber >= 11000) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeFastCellular) {
			if(versionNumber >= 10905) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeRevisedPositionFormat) {
			if(versionNumber >= 11000) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeDaliaFPSO) {
			if(versionNumber >= 10904) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeGetSetParameters) {
			// These thresholds need a major part of 2; 2.07.00 parses to 20700 and enables both
			// GetSetParameters and HoverResume.
			if(versionNumber >= 20700) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeHoverResume) {
			if(versionNumber >= 20700) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeVRotateVStall) {
			if(versionNumber >= 20800) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeCancelAlertMode) {
			if(versionNumber >= 20000) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeContextReporting) {
			if(versionNumber >= 20905) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeLogTransfer) {
			// LogTransfer is refused on TS at every version, while GF allows it from 30000 and YB3
			// from 30913.
			return false;
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeSelfTest) {
			if(versionNumber >= 20812) {
				return true;
			}
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeBranding) {
			// Branding is refused on TS; of the three tables only YB3 allows it.
			return false;
		} else if(type == DeviceCapabilityType.DeviceCapabilityTypeWatchMe) {
			if(versionNumber >= 20905) {
				return true;
			}
		}
		
		// Capabilities with no branch here, such as Airborne and FriendlyName, also end as false.
		return false;
	}
	
	
	/**
	 * Separate if statements rather than an else-if chain, but each type is tested at most once,
	 * so the result is the same: a gated branch that fails falls through the remaining tests to
	 * the final false. The version is parsed up front, though the early branches ignore it.
	 */
	private static Boolean isGfCapabilitySupported(ConnectDevice device, DeviceCapabilityType type) {
		Integer versionNumber = parseVersionNumber(device.getVersion());
		
		if(type == DeviceCapabilityType.DeviceCapabilityTypeInstallUpdateRestart) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeGeofence) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeFirmwareRestart) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeChangePin) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeExternalPower) {  //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeRawCommands) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeSerialAPI) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeActivitySense) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeExternalPowerAvailability) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeMobWatcher) { //from start 
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeNotify) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeGenericAlerts) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeGprs) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeMaximet) { //not supported
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeCommsBoard) { //from start 
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeExternalPowerConfigReport) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeSerialDump) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeUnlockedFirmwareUpdate) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeMessageAlignment) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeMaximetGmx200) { //not supported
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeInputSensitivity) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeWave) { //not supported
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypePolyfence) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeGprsConfig) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeRevisedFrequency) { //from start
			return true;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeVWTP3) { //only ts
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeContextualReporting) {
			if(versionNumber >= 10100) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeActivationMode) {
			if(versionNumber >= 10100) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeTransmissionFormat) {
			if(versionNumber >= 10100) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeFastCellular) {
			if(versionNumber >= 10200) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeRevisedPositionFormat) {
			if(versionNumber >= 10300) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeDaliaFPSO) { //only ts
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeGetSetParameters) {
			// GetSetParameters and Airborne share 20514, so 2.05.14 gets both and 2.05.13 (20513)
			// gets neither; Airborne appears only in this table.
			if(versionNumber >= 20514) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeAirborne) {
			if(versionNumber >= 20514) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeHoverResume) {
			if(versionNumber >= 20700) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeVRotateVStall) {
			if(versionNumber >= 20800) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeCancelAlertMode) {
			if(versionNumber >= 20000) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeContextReporting) {
			// ContextReporting and WatchMe both start at 20805 on GF, earlier than the 20905 that
			// TS requires.
			if(versionNumber >= 20805) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeLogTransfer) {
			if(versionNumber >= 30000) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeSelfTest) {
			if(versionNumber >= 20812) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeBranding) {
			return false;
		} 
		
		if(type == DeviceCapabilityType.DeviceCapabilityTypeWatchMe) {
			if(versionNumber >= 20805) {
				return true;
			} 
		} 
		
		// FriendlyName, which only YB3 gates, and any other type without a branch here end as
		// false.
		return false;
	}
	
	/**
	 * Also a run of independent ifs, with thresholds that mostly have a major part of 3. E.g.
	 * 3.02.00 (30200) gets ChangePin, ExternalPower and RawCommands but not Geofence, which needs
	 * 30201.
	 */
	private static Boolean isYb3CapabilitySupported(ConnectDevice device, DeviceCapabilityType type) {
		Integer versionNumber = parseVersionNumber(device.getVersion());
		
		if(type == DeviceCapabilityType.DeviceCapabilityTypeInstallUpdateRestart) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeGeofence) { 
			if(versionNumber >= 30201) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeFirmwareRestart) { 
			// A strict comparison: 3.00.34 (30034) is refused and 3.00.35 is the first version
			// accepted.
			if(versionNumber > 30034) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeChangePin) {
			if(versionNumber >= 30200) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeExternalPower) {
			if(versionNumber >= 30200) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeRawCommands) {
			if(versionNumber >= 30200) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeSerialAPI) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeActivitySense) {
			// This branch returns either way, so the 30300 threshold decides ActivitySense for
			// YB3.
			if(versionNumber >= 30300) {
				return true;
			} 
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeExternalPowerAvailability) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeActivitySense) {
			if(versionNumber >= 30100) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeNotify) {
			if(versionNumber >= 30301) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeGenericAlerts) {
			if(versionNumber >= 30303) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeGprs) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeMaximet) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeSerialDump) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeUnlockedFirmwareUpdate) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeMessageAlignment) {
			// An upper bound: up to 3.03.08 (30308) this holds and from 30309 it does not; a
			// version that parses to 0 also passes.
			if(versionNumber < 30309) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeMaximetGmx200) { 
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeInputSensitivity) { 
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeWave) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypePolyfence) { 
			if(versionNumber >= 30502) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeFriendlyName) { 
			if(versionNumber >= 30504) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeRevisedFrequency) { 
			if(versionNumber >= 30600) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeContextualReporting) {
			if(versionNumber >= 30800) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeTransmissionFormat) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeFastCellular) {
			if(versionNumber >= 30801) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeRevisedPositionFormat) {
			if(versionNumber >= 30701) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeDaliaFPSO) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeGetSetParameters) {
			// GetSetParameters and ContextReporting both need 3.09.11 (30911); LogTransfer needs
			// two patch levels more, at 30913.
			if(versionNumber >= 30911) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeCancelAlertMode) {  
			if(versionNumber >= 30800) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeContextReporting) {  
			if(versionNumber >= 30911) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeLogTransfer) {
			if(versionNumber >= 30913) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeSelfTest) {
			return false;
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeBranding) {
			// Only YB3 offers Branding, from 3.06.09 (30609).
			if(versionNumber >= 30609) {
				return true;
			} 
		} if(type == DeviceCapabilityType.DeviceCapabilityTypeWatchMe) {
			return false;
		} 
		
		// Types with no YB3 branch, such as MobWatcher, CommsBoard, Airborne and HoverResume, are
		// refused.
		return false;
	}
}
