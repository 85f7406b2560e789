package api

import app.api.MagicDrawApi

/** The filter server (its magic-draw packs are read through [MagicDrawApi]). */
interface FilterApi : MagicDrawApi
