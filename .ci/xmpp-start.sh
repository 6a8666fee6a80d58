#!/bin/bash
# Starts the chat tests' XMPP server (prosody, Debian package `prosody`) as the calling user on
# 127.0.0.1:5222 with .ci/prosody.cfg.lua, and makes the two test accounts
# tenant/tenant-pass and agent/agent-pass on host "localhost". Does nothing when it already runs
# with these settings; one started with other settings is started again.
set -e
cd "$(dirname "$0")"
cfg="$(pwd)/prosody.cfg.lua"
export XMPP_DATA="${XMPP_DATA:-/tmp/rentcustomer-xmpp}"
mkdir -p "$XMPP_DATA/certs"

up() { (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; }
ours() { [ -f "$XMPP_DATA/prosody.pid" ] && kill -0 "$(cat "$XMPP_DATA/prosody.pid")" 2>/dev/null; }

started="$XMPP_DATA/prosody.started.cfg.lua"
if ours && up; then
    if cmp -s "$cfg" "$started"; then
        exit 0
    fi
    kill "$(cat "$XMPP_DATA/prosody.pid")"
    i=0
    while up && [ "$i" -lt 50 ]; do
        i=$((i + 1))
        sleep 0.2
    done
fi
if ! command -v prosody >/dev/null 2>&1; then
    apt-get update
    apt-get install -y prosody
fi
# A system-wide prosody (started by the package) would hold the port with other accounts.
if up; then
    prosodyctl stop >/dev/null 2>&1 || true
fi
prosodyctl --config "$cfg" register tenant localhost tenant-pass
prosodyctl --config "$cfg" register agent localhost agent-pass
prosody --config "$cfg" -D
cp "$cfg" "$started"
i=0
until up; do
    i=$((i + 1))
    if [ "$i" -ge 50 ]; then
        echo "prosody did not start; see $XMPP_DATA/prosody.err" >&2
        exit 1
    fi
    sleep 0.2
done
