package com.cc.seca.start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app from its launcher under Robolectric, with the backend and Iridium terminal
 * stand-ins in this process, and writes the screen it shows to target/app-start.png.
 * Run by `mvn -q test -Dtest=AppStart` (README); `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        StandIns().use {
            AndroidHost().use { host ->
                val screen = host.launch()
                val png = File("target/app-start.png")
                host.screenshot(png)
                println("The app shows ${screen?.javaClass?.simpleName}: ${png.absolutePath}")
            }
        }
    }
}
