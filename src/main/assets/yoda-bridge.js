// Yoda page bridge, injected by app.webview.bridge.BridgeChromeClient: promise calls over
// window.__yodaBridge__.invoke(namespace, command, params, callbackId), answered by the app
// through window.__yodaBridgeCallback__(callbackId, result). Lines are joined without newlines.
(function () {
    if (window.yoda && window.yoda.__native) { return; }
    var callbacks = {};
    var seq = 0;
    function nextId() { seq += 1; return 'yoda_cb_' + seq + '_' + new Date().getTime(); }
    window.__yodaBridgeCallback__ = function (id, result) {
        var cb = callbacks[id];
        if (!cb) { return; }
        if (!cb.keep) { delete callbacks[id]; }
        cb.fn(result);
    };
    function call(namespace, command, params, keep, fn) {
        var id = nextId();
        callbacks[id] = { fn: fn || function () {}, keep: !!keep };
        window.__yodaBridge__.invoke(namespace, command, JSON.stringify(params || {}), id);
        return id;
    }
    window.yoda = {
        __native: true,
        invoke: function (namespace, command, params) {
            return new Promise(function (resolve, reject) {
                call(namespace, command, params, false, function (result) {
                    if (result && result.result === 1) { resolve(result); } else { reject(result); }
                });
            });
        },
        canIUse: function (namespace, name) {
            return this.invoke('tool', 'canIUse', { namespace: namespace, name: name });
        },
        addEventListener: function (type, handler) {
            call('event', 'addEventListener', { type: type }, true, function (result) {
                handler(result ? result.data : undefined, result);
            });
        },
        removeEventListener: function (type) {
            return this.invoke('event', 'removeEventListener', { type: type });
        }
    };
    window.__yodaBridge__.invoke('yoda', 'yodaInjectFinished', '{}', '');
})();
