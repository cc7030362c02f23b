/*
 * Forwards every content-provider operation this stub receives to another ContentProvider chosen
 * per request, and returns that provider's answer. Uri-based calls go through
 * ProxyRoutes.resolveProvider. It reads a user id and two process names from the first path
 * segments and selects that user's SessionManager session. It then cuts off the routing prefix to
 * rebuild the target uri and finds its provider with VFStubProvider.findByUri. buildProxyUri
 * builds uris in that layout, and putRoutingInfo writes the extras that call() later routes by.
 * Every override except onCreate logs and swallows exceptions, returning an empty result, and
 * flushes the session in a finally block.
 */
package com.bradaro.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor

import androidx.annotation.RequiresApi

import decoding.StringDecoder

import kotlin.jvm.JvmStatic

import util.DebugFlags
import util.Logger

import runtime.AppContextProvider

import ipc.bridge.constants.BundleKeys
import ipc.bridge.constants.MethodNames
import ipc.bridge.constants.ProcessNames

import session.SessionManager

import service.ServiceHolder

/**
 * Open so that the numbered subclasses below can extend it. They inherit every routing override
 * unchanged.
 */
open class VFProxyProvider : VFStubProvider() {

    /**
     * Holds fifty subclasses with empty bodies. Each one handles every request exactly as
     * VFProxyProvider does, so the only thing that differs among them is the class name.
     */
    companion object {
        class VFBoundProvider : VFProxyProvider()
        class VFBoundProvider1 : VFProxyProvider()
        class VFBoundProvider2 : VFProxyProvider()
        class VFBoundProvider3 : VFProxyProvider()
        class VFBoundProvider4 : VFProxyProvider()
        class VFBoundProvider5 : VFProxyProvider()
        class VFBoundProvider6 : VFProxyProvider()
        class VFBoundProvider7 : VFProxyProvider()
        class VFBoundProvider8 : VFProxyProvider()
        class VFBoundProvider9 : VFProxyProvider()
        class VFBoundProvider10 : VFProxyProvider()
        class VFBoundProvider11 : VFProxyProvider()
        class VFBoundProvider12 : VFProxyProvider()
        class VFBoundProvider13 : VFProxyProvider()
        class VFBoundProvider14 : VFProxyProvider()
        class VFBoundProvider15 : VFProxyProvider()
        class VFBoundProvider16 : VFProxyProvider()
        class VFBoundProvider17 : VFProxyProvider()
        class VFBoundProvider18 : VFProxyProvider()
        class VFBoundProvider19 : VFProxyProvider()
        class VFBoundProvider20 : VFProxyProvider()
        class VFBoundProvider21 : VFProxyProvider()
        class VFBoundProvider22 : VFProxyProvider()
        class VFBoundProvider23 : VFProxyProvider()
        class VFBoundProvider24 : VFProxyProvider()
        class VFBoundProvider25 : VFProxyProvider()
        class VFBoundProvider26 : VFProxyProvider()
        class VFBoundProvider27 : VFProxyProvider()
        class VFBoundProvider28 : VFProxyProvider()
        class VFBoundProvider29 : VFProxyProvider()
        class VFBoundProvider30 : VFProxyProvider()
        class VFBoundProvider31 : VFProxyProvider()
        class VFBoundProvider32 : VFProxyProvider()
        class VFBoundProvider33 : VFProxyProvider()
        class VFBoundProvider34 : VFProxyProvider()
        class VFBoundProvider35 : VFProxyProvider()
        class VFBoundProvider36 : VFProxyProvider()
        class VFBoundProvider37 : VFProxyProvider()
        class VFBoundProvider38 : VFProxyProvider()
        class VFBoundProvider39 : VFProxyProvider()
        class VFBoundProvider40 : VFProxyProvider()
        class VFBoundProvider41 : VFProxyProvider()
        class VFBoundProvider42 : VFProxyProvider()
        class VFBoundProvider43 : VFProxyProvider()
        class VFBoundProvider44 : VFProxyProvider()
        class VFBoundProvider45 : VFProxyProvider()
        class VFBoundProvider46 : VFProxyProvider()
        class VFBoundProvider47 : VFProxyProvider()
        class VFBoundProvider48 : VFProxyProvider()
        class VFBoundProvider49 : VFProxyProvider()
    }

    /**
     * Does no setup and reports success. Routing state is looked up again on every call, so
     * nothing has to be prepared before the first request arrives.
     */
    override fun onCreate(): Boolean = true

    /**
     * The binder request is answered directly. Any other method has no uri, so its target comes
     * from the authority and process that putRoutingInfo placed in extras. The original method,
     * arg and extras are passed to the three-argument call of the resolved provider.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        return try {
            if (method == MethodNames.binder) {
                // Hand the service binder back to the caller.
                val bundle = Bundle()
                // Puts the binder of the object held by ServiceHolder under BundleKeys.binderKey,
                // so the caller must read it back with that same key.
                bundle.putBinder(BundleKeys.binderKey, ServiceHolder.get().asBinder())
                bundle
            } else {
                // Resolving from extras also selects the session named by the process entry,
                // before the authority is checked.
                val route = ProxyRoutes.resolveProviderFromExtras(extras)
                if (route != null) {
                    route.second.call(method, arg, extras)
                } else {
                    // Reached when extras are null, have no authority, or name an authority that
                    // VFStubProvider.findByAuthority does not know.
                    null
                }
            }
        } catch (e: Exception) {
            // The exception does not reach the caller; it only sees a null Bundle, the same result
            // as an unrouted call.
            Logger.error(e)
            null
        } finally {
            // Runs on every path: after success, after a null route, and after a logged exception.
            // A session selected during resolution is therefore always flushed before the binder
            // call returns.
            SessionManager.get().flush()
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor?
    {
        try {
            // route.first is the rebuilt target uri, with the user id and process segments
            // removed. The target provider gets that uri, not the proxy uri it was called with.
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            // All three values must be non-null. If the route cannot be resolved, the file request
            // quietly yields null rather than throwing FileNotFoundException.
            return if (route != null && target != null && provider != null) provider.openFile(target, mode)
            else null
        } catch (e: Exception) {
            Logger.error(e)
            return null
        } finally {
            SessionManager.get().flush()
        }
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            return if (route != null && target != null && provider != null)
                provider.openAssetFile(target, mode)
            else
                null
        } catch (e: Exception) {
            Logger.error(e)
            return null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Same resolve, forward and flush pattern as the other uri calls. The returned uri is whatever
     * the target provider produced; it is not wrapped back into proxy form.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            return if (route != null && target != null && provider != null)
                provider.insert(target, values)
            else
                null
        } catch (e: Exception) {
            Logger.error(e)
            return null
        } finally {
            SessionManager.get().flush()
        }
    }

    override fun bulkInsert(uri: Uri, values: Array<out ContentValues>): Int {
        return try {
            // Starting at 0 means an unresolved route reports zero inserted rows, and so does a
            // caught exception.
            var result = 0
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) {
                result = provider.bulkInsert(target, values) ?: 0
            }
            result
        } catch (e: Exception) {
            Logger.error(e)
            0
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * The Bundle-based delete overload exists on the platform only from API 30. The
     * selection-based overload below serves older callers.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun delete(uri: Uri, extras: Bundle?): Int {
        return try {
            var result = 0
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) {
                result = provider.delete(target, extras) ?: 0
            }
            result
        } catch (e: Exception) {
            Logger.error(e)
            0
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Forwards the legacy selection and selectionArgs form unchanged. An unresolved route or an
     * exception both count as 0 deleted rows.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return try {
            var result = 0
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) {
                result = provider.delete(target, selection, selectionArgs) ?: 0
            }
            result
        } catch (e: Exception) {
            Logger.error(e)
            0
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * API 30 update overload whose arguments travel in a Bundle. Its results follow the delete
     * overloads: 0 when nothing is routed.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun update(uri: Uri, values: ContentValues?, extras: Bundle?): Int {
        return try {
            var result = 0
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) {
                result = provider.update(target, values, extras) ?: 0
            }
            result
        } catch (e: Exception) {
            Logger.error(e)
            0
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Legacy update form. The values, selection and args reach the target exactly as received.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return try {
            var result = 0
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) {
                result = provider.update(target, values, selection, selectionArgs) ?: 0
            }
            result
        } catch (e: Exception) {
            Logger.error(e)
            0
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * The returned Cursor belongs to the target provider; this proxy does not wrap or copy rows.
     * With no route the caller receives null.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.query(
                target,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )
            else
                null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Passes the cancellation signal through, so the target provider can stop a long query when
     * the caller cancels.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.query(
                target,
                projection,
                selection,
                selectionArgs,
                sortOrder,
                cancellationSignal
            )
            else
                null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * The MIME type reported is the target provider's type for the rebuilt uri, or null when
     * nothing is routed.
     */
    override fun getType(uri: Uri): String? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.getType(target)
            else null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * API 30 insert that carries extra arguments in a Bundle. It resolves the route the same way
     * as the two-argument insert.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun insert(uri: Uri, values: ContentValues?, extras: Bundle?): Uri? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.insert(
                target,
                values,
                extras
            )
            else null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Forwards the MIME filter and options. Matching a stream type is left entirely to the target
     * provider.
     */
    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.openTypedAssetFile(
                target,
                mimeTypeFilter,
                opts
            )
            else null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * An unresolved route returns null, while a caught exception returns an empty array. Callers
     * therefore see two different empty results.
     */
    override fun getStreamTypes(uri: Uri, mimeTypeFilter: String): Array<String>? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.getStreamTypes(
                target,
                mimeTypeFilter
            )
            else null
        } catch (e: Exception) {
            Logger.error(e)
            arrayOf()
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * API 29 overload. The authority argument is not used for routing. The target is the authority
     * read from extras, and it is passed as the first argument of the target's call.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun call(authority: String, method: String, arg: String?, extras: Bundle?): Bundle? {
        return try {
            if (method == MethodNames.binder) {
                val bundle = Bundle()
                bundle.putBinder(BundleKeys.binderKey, ServiceHolder.get().asBinder())
                bundle
            } else {
                val route = ProxyRoutes.resolveProviderFromExtras(extras)
                val target = route?.first
                val provider = route?.second
                if (route != null && target != null && provider != null) provider.call(
                    target,
                    method,
                    arg,
                    extras
                )
                else null
            }
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Whatever uri the target provider returns goes back to the caller as is, in the target's own
     * form rather than with the proxy prefix.
     */
    override fun canonicalize(url: Uri): Uri? {
        return try {
            val route = ProxyRoutes.resolveProvider(url)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.canonicalize(target)
            else null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Mirrors canonicalize. The target provider sees the rebuilt uri and its answer is not
     * rewritten.
     */
    override fun uncanonicalize(url: Uri): Uri? {
        return try {
            val route = ProxyRoutes.resolveProvider(url)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.uncanonicalize(target)
            else null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * The uri may be null. resolveProvider returns null for it, so the result stays false and no
     * provider is asked to refresh.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun refresh(uri: Uri?, extras: Bundle?, cancellationSignal: CancellationSignal?): Boolean {
        return try {
            var result = false
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) {
                result = provider.refresh(target, extras, cancellationSignal) ?: false
            }
            result
        } catch (e: Exception) {
            Logger.error(e)
            false
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Cancellable variant of openAssetFile. The signal reaches the target provider untouched.
     */
    override fun openAssetFile(
        uri: Uri,
        mode: String,
        signal: CancellationSignal?
    ): AssetFileDescriptor? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.openAssetFile(
                target,
                mode,
                signal
            )
            else null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Cancellable variant of openFile. A missing route yields null just as in the two-argument
     * form.
     */
    override fun openFile(uri: Uri, mode: String, signal: CancellationSignal?): ParcelFileDescriptor? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.openFile(
                target,
                mode,
                signal
            )
            else null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Cancellable variant of openTypedAssetFile, with the options Bundle forwarded unchanged.
     */
    override fun openTypedAssetFile(
        uri: Uri,
        mimeTypeFilter: String,
        opts: Bundle?,
        signal: CancellationSignal?
    ): AssetFileDescriptor? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.openTypedAssetFile(
                target,
                mimeTypeFilter,
                opts,
                signal
            )
            else null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * The declared return type is non-null. Both a missing route and a caught exception therefore
     * fall back to ParcelFileDescriptor(null) instead of returning null.
     */
    override fun <T : Any> openPipeHelper(
        uri: Uri,
        mimeType: String,
        opts: Bundle?,
        args: T?,
        func: PipeDataWriter<T>
    ): ParcelFileDescriptor {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            val fd = if (route != null && target != null && provider != null) provider.openPipeHelper(
                target,
                mimeType,
                opts,
                args,
                func
            )
            else null
            // fd is null only when the route did not resolve, because the target's result is used
            // as is whenever a provider was found.
            fd ?: ParcelFileDescriptor(null)
        } catch (e: Exception) {
            Logger.error(e)
            ParcelFileDescriptor(null)
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * API 26 query form that receives selection, sort and paging inside queryArgs. The Bundle goes
     * to the target unchanged.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        queryArgs: Bundle?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        return try {
            val route = ProxyRoutes.resolveProvider(uri)
            val target = route?.first
            val provider = route?.second
            if (route != null && target != null && provider != null) provider.query(
                target,
                projection,
                queryArgs,
                cancellationSignal
            )
            else null
        } catch (e: Exception) {
            Logger.error(e)
            null
        } finally {
            SessionManager.get().flush()
        }
    }

    /**
     * Groups the routing helpers used by every override. All logic lives in the companion
     * ProxyRouter, and sharedInstance hands out one ProxyRoutes object created when the companion
     * is initialised.
     */
    class ProxyRoutes {
        companion object ProxyRouter {
            /**
             * Decoded once, when the companion is first initialised, and exposed as a static field
             * for Java callers.
             */
            @JvmField
            val PROXY_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val PROXY_VALUE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            /**
             * Created eagerly together with the companion, so sharedInstance always returns this
             * same object.
             */
            private val instance = ProxyRoutes()

            @JvmStatic
            fun sharedInstance(): ProxyRoutes = instance

            /**
             * Joins the process prefix, ProcessNames.separator and the user id. For userId 0 the
             * result is the prefix, the separator, then "0". A null userId gives null.
             */
            fun buildPathPrefix(userId: Int?): String? {
                return try {
                    if (userId != null) {
                        "${AppContextProvider.processPrefix()}${ProcessNames.separator}$userId"
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                    null
                }
            }

            /**
             * Builds the proxy layout that resolveProvider reads back: a decoded lead, the path
             * prefix for userId, then the current process name, the target process's user id, the
             * package name, and finally the whole original uri string. The userId argument affects
             * only the prefix part.
             */
            fun buildProxyUri(uri: Uri?, userId: Int? = AppContextProvider.targetProcess()?.userId): Uri? {
                // Null input has no proxy form, so it returns null before any process lookups run.
                if (uri == null) return null
                return try {
                    val os = AppContextProvider.processName()
                    val target = AppContextProvider.targetProcess()
                    val us = target?.userId
                    val pn = AppContextProvider.packageName()

                    val parsed = Uri.parse(
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${buildPathPrefix(userId)}/$os/$us/$pn/$uri"
                    )
                    // The parsed uri passes through fixEncodedPath, which changes it only when
                    // DebugFlags is enabled.
                    fixEncodedPath(parsed)
                } catch (e: Exception) {
                    Logger.error(e)
                    // On failure the caller gets the original uri back unrouted, not null.
                    uri
                }
            }

            /**
             * Turns a proxy uri into the target uri and its provider. Segments 0, 1 and 2 are the
             * routing fields, and everything after them forms the target.
             */
            fun resolveProvider(uri: Uri?): Pair<Uri, ContentProvider>? {
                if (uri == null) return null
                try {
                    val segments = uri.pathSegments
                    // Fewer than four segments means there is no target part after the three
                    // routing fields, so nothing can be resolved.
                    if (segments.size < 4) {
                        Logger.warn(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        return null
                    }
                    val userId = segments[0]
                    val virtualProcess = segments[1]
                    val currentProcess = segments[2]

                    // Selects the session for this user id before the provider lookup. This
                    // happens even if no provider is found later, and the caller's finally block
                    // flushes it either way.
                    SessionManager.get().select(userId)
                    // Everything after the routing prefix is the original target uri.
                    val stripPrefix = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${uri.authority}/${userId}/${virtualProcess}/${currentProcess}/"
                    // Cuts by the length of the rebuilt prefix rather than by matching text. This
                    // holds only while the uri string begins exactly with that prefix, so segments
                    // that differ between their encoded and decoded forms would shift the cut.
                    val path = uri.toString().substring(stripPrefix.length)

                    // When path starts with one decoded string but not with a second, its start is
                    // replaced. The part after the length of a decoded string is kept and another
                    // decoded string is put in front. Any other path is used as it is.
                    val finalPath = if (path.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        && !path.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                path.substring(StringDecoder.decode(byteArrayOf(), byteArrayOf()).length)
                    } else {
                        path
                    }

                    val target = Uri.parse(finalPath)
                    // The provider is found by the rebuilt target uri. If none matches, a warning
                    // is logged and null is returned.
                    val provider = VFStubProvider.findByUri(target)
                    if (provider != null) {
                        return Pair(target, provider)
                    }
                    Logger.warn(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return null
                } catch (e: Exception) {
                    Logger.error(e)
                    return null
                }
            }

            /**
             * Reads the routing entries that putRoutingInfo wrote. The process entry is passed to
             * select even when it or the authority is null. The pair returned holds the authority
             * string, not a uri.
             */
            fun resolveProviderFromExtras(extras: Bundle?): Pair<String, ContentProvider>? {
                try {
                    if (extras != null) {
                        val authority = extras.getString(BundleKeys.authorityKey)
                        val process = extras.getString(BundleKeys.processKey)
                        SessionManager.get().select(process)
                        if (authority != null) {
                            val provider = VFStubProvider.findByAuthority(authority)
                            if (provider != null) {
                                return Pair(authority, provider)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }
                return null
            }

            /**
             * Sending side of resolveProviderFromExtras. It stores the authority and this
             * process's name under the same BundleKeys, and does nothing when extras is null.
             */
            fun putRoutingInfo(extras: Bundle?, authority: String?) {
                try {
                    extras?.putString(BundleKeys.authorityKey, authority)
                    extras?.putString(BundleKeys.processKey, AppContextProvider.processName())
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }

            /**
             * Returns the uri untouched unless DebugFlags is enabled. When enabled, it rewrites
             * the encoded path only if that path contains a decoded marker.
             */
            fun fixEncodedPath(uri: Uri): Uri? {
                if (!DebugFlags.isEnabled()) return uri
                val encodedPath = uri.encodedPath

                return if (encodedPath != null && encodedPath.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())) != -1) {
                    // Replaces every regex match in the encoded path. The path is set back with
                    // encodedPath, so the replacement text is not encoded again.
                    uri.buildUpon().encodedPath(
                        encodedPath.replace(
                            Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    ).build()
                } else {
                    uri
                }
            }
        }
    }

}
