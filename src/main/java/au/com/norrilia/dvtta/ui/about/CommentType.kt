/*
 * Three kinds of feedback: bug, suggestion or general comment.
 */
package au.com.norrilia.dvtta.ui.about

enum class CommentType { BUG, SUGGESTION, COMMENT }
