/*
 * Lazily yields the files under a starting point, with each iterator keeping its own stack of
 * cursor nodes. computeNext asks the top node for its next file. If a node returns its own root,
 * that root is ready and is yielded. Any other file is pushed as a new node, and null pops the
 * node. Regular files found inside a directory are also pushed as directory nodes; their listing
 * fails, so each yields itself on the next step.
 */
package app.file

import java.io.File
import java.util.ArrayDeque

/**
 * Walks a file tree bottom-up: the contents of a directory come before the directory itself.
 */
class FileTreeWalker(private val start: File) : Sequence<File> {
    /**
     * Fixed to BOTTOM_UP, so createNode only builds BottomUpDirNode in this class.
     */
    private val direction: FileWalkDirection = FileWalkDirection.BOTTOM_UP
    private val maxDepth: Int = Int.MAX_VALUE

    override fun iterator(): Iterator<File> {
        return FileWalkIterator()
    }

    private abstract class FileNode(val root: File) {
        abstract fun next(): File?
    }

    private abstract class DirNode(rootDir: File) : FileNode(rootDir)

    private inner class FileWalkIterator : AbstractIterator<File>() {
        private val stack: ArrayDeque<FileNode?>

        init {
            this.stack = ArrayDeque<FileNode?>()
            // A start that is neither a directory nor a file, such as a missing path, ends
            // iteration before any element.
            if (start.isDirectory()) this.stack.push(createNode(start))
            else if (start.isFile()) this.stack.push(SingleFileNode(start))
            else done()
        }

        private fun createNode(file: File): DirNode {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirNode(file)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirNode(file)
            }
        }

        override fun computeNext() {
            while (true) {
                // peek returns null on an empty deque, which ends the walk.
                val topNode = this.stack.peek()
                if (topNode == null) {
                    break
                }

                val nextFile = topNode.next()
                if (nextFile != null) {
                    // Uses File equality, so this matches only the node's own root; a child's path
                    // always differs from its parent's.
                    if (nextFile == topNode.root) {
                        this.setNext(nextFile)
                        return
                    }
                    // Example: start A holding f. A returns f, so f's node is pushed; its
                    // listFiles returns null, it returns f and f is yielded. On the next call that
                    // node returns null and is popped, then A returns A itself.
                    this.stack.push(createNode(nextFile))
                } else {
                    this.stack.pop()
                }
            }
            this.done()
        }

        private inner class BottomUpDirNode(rootDir: File) : DirNode(rootDir) {
            private var rootVisited = false

            private var children: Array<File?>? = null

            private var childIndex: Int = 0

            /**
             * Set when listFiles returns null (not a directory, or unreadable), so listing is not
             * retried and the node moves straight to returning its root.
             */
            private var listFailed = false

            override fun next(): File? {
                if (!listFailed && this.children == null) {
                    val array = this.root.listFiles()
                    this.children = array
                    if (array == null) {
                        this.listFailed = true
                    }
                }
                val children = this.children
                if (children != null && this.childIndex < children.size) {
                    val childIndex = this.childIndex
                    this.childIndex = childIndex + 1
                    return children[childIndex]
                }
                // Reached only after all children, so a directory is yielded after everything
                // beneath it; the call after that returns null and the node is popped.
                if (!this.rootVisited) {
                    this.rootVisited = true
                    return root
                }
                return null
            }
        }

        private inner class TopDownDirNode(rootDir: File) : DirNode(rootDir) {
            private var rootVisited = false

            private var children: Array<File?>? = null

            private var childIndex: Int = 0

            /**
             * Returns the root first and lists children on the next call; a null or empty listing
             * ends the node without children.
             */
            override fun next(): File? {
                if (!this.rootVisited) {
                    this.rootVisited = true
                    return root
                } else if (this.children != null && this.childIndex >= this.children!!.size) {
                    return null
                } else {
                    if (this.children == null) {
                        val rootFiles = root.listFiles()
                        this.children = rootFiles
                        if (rootFiles == null) {
                            return null
                        } else if (rootFiles.isEmpty()) {
                            return null
                        }
                    }

                    val children = this.children!!
                    val childIndex = this.childIndex
                    this.childIndex = childIndex + 1
                    return children[childIndex]
                }
            }
        }

        private inner class SingleFileNode(rootFile: File) : FileNode(rootFile) {
            private var visited = false

            /**
             * Yields the start file once, then null, so the node is popped and the walk ends.
             */
            override fun next(): File? {
                if (this.visited) {
                    return null
                } else {
                    this.visited = true
                    return root
                }
            }
        }
    }
}
