// Stand-in for splitties-preferences (not served): gives a Preferences class, its
// SharedPreferences loaded off the main thread.
package splitties.preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import splitties.experimental.ExperimentalSplittiesApi

@ExperimentalSplittiesApi
abstract class SuspendPrefsAccessor<out P : Preferences>(private val create: () -> P) {
    suspend operator fun invoke(): P = withContext(Dispatchers.IO) { create() }
}
