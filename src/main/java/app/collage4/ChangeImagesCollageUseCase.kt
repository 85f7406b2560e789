package app.collage4

import app.collage.CollageLayoutFactory
import app.collage.data.CollagePieceState
import app.collage.layout.LayoutRepository
import app.collage.model.CollageLayout
import app.data2.JsonCache
import app.collage4.PieceDataUseCase.PieceDataResult

class ChangeImagesCollageUseCase(
    private val imageRepository: CopyToCacheUseCase,
    private val layoutSolver: PieceDataUseCase,
    private val layoutCache: JsonCache
) {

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

        /**
         * The private constructor leaves EMPTY as the only instance.
         */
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

        // A requested id is looked up first among the cached info entries of every group, then
        // among the layouts loaded for this image count. A null id skips both lookups.
        var selectedLayout: CollageLayout? = layoutId?.let { requestedId ->
            layoutCache.infoMap
                .values.flatten()
                .find { item -> item.id == requestedId }
                ?.let { collageItem ->
                    CollageLayoutFactory.createLayout(
                        layoutCache.context,
                        collageItem
                    )
                }
                ?: LayoutRepository.loadCollageLayouts(
                    context = layoutCache.context,
                    imageCount = imageCount
                ).find { layout ->
                    layout.id == requestedId
                }
        }
        // Used when no id was given or no match was found. It takes the cached layout for this
        // image count, else the first loaded one, which is then cached. A load that finds nothing
        // is not cached, so it is tried again on the next call.
        if (selectedLayout == null)
            selectedLayout = if (layoutCache.parsedLayouts.containsKey(imageCount))
                layoutCache.parsedLayouts[imageCount]
            else {
                val layout1 =
                    LayoutRepository
                        .loadCollageLayouts(
                            context = layoutCache.context,
                            imageCount = imageCount
                        )
                        .firstOrNull()
                layout1?.let {
                    layoutCache.parsedLayouts[imageCount] = it
                }
                layout1
            }
        // Without a layout no images are copied and the shared EMPTY result is returned.
        if (selectedLayout == null) return CollageChangeResult.EmptyCollageResult.EMPTY
        val copiedImages = imagePaths.map { path -> imageRepository.copyToCache(path) }
        val layoutSolution = layoutSolver.execute(copiedImages)
        // There is one placement per path in the solver's result, in the solver's order, not one
        // per input path.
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
     * The layout is not looked up here; only the images are copied and solved again.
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
