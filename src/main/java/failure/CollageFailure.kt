package failure

import app.error.NoLayoutException

/** The collage could not be built: no layout was found for the chosen photos. */
class CollageFailure : NoLayoutException("Collage could not be built: no layout")
