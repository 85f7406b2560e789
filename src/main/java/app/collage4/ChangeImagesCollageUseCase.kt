/*
 * Turns a list of image paths into a collage result by copying each image into the cache, passing
 * the copies to the piece solver and wrapping one piece state per solved path. The different-size
 * path first settles on a layout for the image count. It tries a requested id, then falls back to
 * a default kept in memory per count. If no layout is found, it returns the shared empty result.
 */
package app.collage4

import app.collage.CollageLayoutFactory
import app.collage.data.CollagePieceState
import app.collage.layout.LayoutRepository
import app.collage.layout.CollageItem
import app.collage.model.CollageLayout
import app.data2.JsonCache
import app.collage4.PieceDataUseCase.PieceDataResult

class ChangeImagesCollageUseCase(
    private val imageRepository: CopyToCacheUseCase,
    private val layoutSolver: PieceDataUseCase,
    private val layoutCache: JsonCache
) {
    /** The first layout loaded for each image count, kept for later calls. */
    private val parsedLayouts = HashMap<Int, CollageLayout>()

    /**
     * Outcome of a change: every case carries a solution and placements, and only the
     * different-size case also carries the chosen layout.
     */
    sealed class CollageChangeResult(
        val solution: PieceDataResult,
        val placements: List<CollagePieceState>
    ) {

        class SameCollageResult(
            solution: PieceDataResult,
            placements: List<CollagePieceState>
        ) : CollageChangeResult(solution, placements)

        class DifferentSizeCollageResult(
            val selectedLayout: CollageLayout,
            solution: PieceDataResult,
            placements: List<CollagePieceState>
        ) : CollageChangeResult(solution, placements)

        // The private constructor leaves EMPTY as the only instance, holding an empty solution and
        // no placements.
        class EmptyCollageResult private constructor() :
            CollageChangeResult(
                PieceDataResult(emptyList(), emptyList()),
                emptyList()
            ) {
            companion object {
                val EMPTY = EmptyCollageResult()
            }
        }
    }

    // ---------- internals ----------

    suspend fun executeDifferentCollageSizeInternal(
        imagePaths: List<String>,
        layoutId: String?
    ): CollageChangeResult {
        val imageCount = imagePaths.size

        // A requested id is looked up first among the cached info entries for this image count, then
        // among the layouts loaded for this image count. A null id skips both lookups.
        var selectedLayout: CollageLayout? = layoutId?.let { requestedId ->
            (layoutCache.loadCollage(imageCount) as List<*>)
                .filterIsInstance<CollageItem>()
                .find { item -> item.id == requestedId }
                ?.let { collageItem ->
                    CollageLayoutFactory.createLayout(
                        imageRepository.context,
                        collageItem
                    )
                }
                ?: LayoutRepository.loadCollageLayouts(
                    context = imageRepository.context,
                    code = imageCount
                ).find { layout ->
                    layout.getId() == requestedId
                }
        }
        // This is reached when no id was given or the id matched nothing, so an unknown id falls
        // back to the default layout. For example, a first call with three images loads the
        // layouts for code 3 and keeps the first, and later three-image calls reuse it without
        // loading again.
        if (selectedLayout == null)
            selectedLayout = if (parsedLayouts.containsKey(imageCount))
                parsedLayouts[imageCount]
            else {
                val layout1 =
                    LayoutRepository
                        .loadCollageLayouts(
                            context = imageRepository.context,
                            code = imageCount
                        )
                        .firstOrNull()
                // Only a non-null layout is stored, so an image count with no layouts is looked up
                // again on every call.
                layout1?.let {
                    parsedLayouts[imageCount] = it
                }
                layout1
            }
        if (selectedLayout == null) return CollageChangeResult.EmptyCollageResult.EMPTY
        // Copying happens only after a layout is found, so an empty result copies no images.
        val copiedImages = imagePaths.map { path -> imageRepository.copyToCache(path) }
        val layoutSolution = layoutSolver.execute(copiedImages)
        // One placement per path the solver returns, in the solver's order.
        val placements = layoutSolution.paths.map { imagePath ->
            CollagePieceState(imagePath = imagePath)
        }

        return CollageChangeResult.DifferentSizeCollageResult(
            selectedLayout = selectedLayout,
            solution = layoutSolution,
            placements = placements
        )
    }

    /**
     * Same copy, solve and wrap steps as the different-size path, but without choosing a layout.
     */
    suspend fun executeSameCollageInternal(imagePaths: List<String>): CollageChangeResult {
        val copiedImages = imagePaths.map { path -> imageRepository.copyToCache(path) }
        val layoutSolution = layoutSolver.execute(copiedImages)
        val placements = layoutSolution.paths.map { imagePath ->
            CollagePieceState(imagePath = imagePath)
        }
        return CollageChangeResult.SameCollageResult(
            solution = layoutSolution,
            placements = placements
        )
    }
}
