package core

import android.annotation.SuppressLint
import android.content.Context

/**
 * The application context, for code that has no context of its own (static initialisers among
 * them). The App sets [context] first thing in onCreate, before anything reads it. Java sees it
 * as the static field `AppContextHolder.context`.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var context: Context
}
