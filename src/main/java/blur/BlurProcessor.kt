package blur

/**
 * Background processor of the fit screen's colour requests; ElriTecViewModel creates it lazily
 * before the first request runs. The requests themselves ([BlurRequest]) need no state from it.
 */
class BlurProcessor
