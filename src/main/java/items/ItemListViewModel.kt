package items

import app.listmodel.ListViewModel

/**
 * A list screen's view model whose loaded items EditorCallback (kind 2) sets; the list itself is
 * [ListViewModel.items].
 */
open class ItemListViewModel : ListViewModel()
